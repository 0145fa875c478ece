/*
 * Signs up through the Facebook button on the login screen, which opens the lobby showing
 * LanguageSelectionFragment. The prompt is Compose UI, so the test finds options by walking the
 * semantics tree for a node's text, and taps them by invoking each node's onClick action. After
 * Hindi is chosen and confirmed, the test opens My Wallet. It then waits until the wallet's bound
 * texts read in Hindi, which shows that the chosen language reaches screens opened later.
 */
package com.a23.games.fragments;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.a23.core.localization.LocalizationManager3;
import com.a23.games.R;
import com.a23.games.TestSupport;
import com.a23.games.gstWallet.GSTWalletActivity;
import com.a23.games.loginredesign.A23GamesLoginActivity;
import com.a23.stubs.BackendStandIn;
import com.a23.stubs.FacebookStandIn;
import com.a23.stubs.GameServerStandIn;
import com.melsaro.activity.PokerGameCenterActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The post-sign-up language prompt as the lobby shows it, after a Facebook sign-up from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class LanguageSelectionFragmentTest {
    private BackendStandIn backend;
    private GameServerStandIn gameServer;

    @Before
    public void setUp() throws Exception {
        // Both users are registered before TestSupport.pointAt aims the app at this backend and
        // game server.
        backend = new BackendStandIn(RuntimeEnvironment.getApplication().getString(R.string.signature_key));
        gameServer = new GameServerStandIn();
        backend.addUser("player1", "9876543210", "secret1");
        backend.addUser("player2", "9876543211", "secret2");
        TestSupport.pointAt(backend, gameServer);
    }

    @After
    public void tearDown() throws Exception {
        // LocalizationManager3 is a singleton, so English is restored to keep the chosen Hindi
        // from reaching later tests.
        LocalizationManager3.getInstance().setLanguage("en");
        backend.close();
        gameServer.close();
    }

    /**
     * Depth-first, parent before children: returns the first node whose first Text entry equals
     * text. A node with no Text property yields null and is skipped, and null overall means no
     * match.
     */
    private static SemanticsNode find(SemanticsNode node, String text) {
        List<?> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (texts != null && String.valueOf(texts.get(0)).equals(text)) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = find(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void click(SemanticsNode node) {
        // Invokes the node's onClick action directly, then idles the main looper so the resulting
        // recomposition and posted work finish.
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void hindiPickedAfterASignUpTurnsTheWalletsBoundTextsHindi() throws Exception {
        TestSupport.resetClickGuard();
        A23GamesLoginActivity screen = Robolectric.buildActivity(A23GamesLoginActivity.class).setup().get();
        // The account is set before the click, so the Facebook sign-up uses it.
        FacebookStandIn.signedIn = new FacebookStandIn.Account("5550002", "Asha", "asha@example.com", 25);
        screen.findViewById(R.id.iv_fb_login).performClick();
        PokerGameCenterActivity lobby = TestSupport.lobbyOpened();
        ShadowLooper.idleMainLooper();
        LanguageSelectionFragment prompt = (LanguageSelectionFragment) lobby.getSupportFragmentManager().findFragmentByTag("LanguageSelectionFragment");
        // The fragment's first child is the Compose view. Its unmerged root keeps each Text as its
        // own node for find.
        View compose = ((ViewGroup) prompt.requireView()).getChildAt(0);
        SemanticsNode root = ((ViewRootForTest) compose).getSemanticsOwner().getUnmergedRootSemanticsNode();
        click(find(root, "Hindi"));
        click(find(root, "Continue"));
        // Continue removes the prompt and records that language selection was shown.
        assertNull(lobby.getSupportFragmentManager().findFragmentByTag("LanguageSelectionFragment"));
        assertTrue(LocalizationManager3.getInstance().isLanguageSelectionShown());

        lobby.openMyWallet("lobby");
        ShadowLooper.idleMainLooper();
        // The wallet is built from the intent that openMyWallet started, so it loads with the
        // language now in effect.
        GSTWalletActivity wallet = Robolectric.buildActivity(GSTWalletActivity.class, shadowOf(lobby).getNextStartedActivity()).setup().get();
        // The wallet's texts may be bound after setup, so the check polls until both expected
        // Hindi strings appear.
        TestSupport.await(() -> "कैश जोड़ें".equals(wallet.binding.toolbar.titleText.getText().toString())
                && "राशि दर्ज करें".equals(wallet.binding.enterAmountHeader.getText().toString()));
    }
}

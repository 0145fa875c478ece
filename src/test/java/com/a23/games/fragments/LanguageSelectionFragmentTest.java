package com.a23.games.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import com.a23.core.localization.LocalizationManager;
import com.a23.games.R;
import com.a23.games.TestSupport;
import com.a23.games.common.AppSession;
import com.a23.games.preferences.PreferenceStore;
import com.a23.stubs.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The post-sign-up language prompt as the lobby shows it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageSelectionFragmentTest {
    private BackendStandIn backend;
    private BackendStandIn.User user;

    @Before
    public void setUp() throws Exception {
        backend = new BackendStandIn(RuntimeEnvironment.getApplication().getString(R.string.signature_key));
        user = backend.addUser("ravi", "9876543210", "pw");
        AppSession.getInstance().getConfig().baseUrl = backend.baseUrl();
        PreferenceStore.getInstance().setMltToken(backend.tokenFor(user));
        AppSession.getInstance().setPlatformVersionJson("{\"languageConfig\":{\"languages\":[\"English\",\"Hindi\"],\"defaultLanguage\":\"English\"}}");
    }

    @After
    public void tearDown() {
        backend.close();
    }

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
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pickingALanguageSetsAndSendsIt_recordsThePromptAndCloses() throws Exception {
        AppCompatActivity lobby = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LanguageSelectionFragment.showAfterLogin(lobby, true);
        ShadowLooper.idleMainLooper();
        LanguageSelectionFragment prompt = (LanguageSelectionFragment) lobby.getSupportFragmentManager().findFragmentByTag("LanguageSelectionFragment");
        View compose = ((ViewGroup) prompt.requireView()).getChildAt(0);
        SemanticsNode root = ((ViewRootForTest) compose).getSemanticsOwner().getUnmergedRootSemanticsNode();
        click(find(root, "Hindi"));
        click(find(root, "Continue"));

        assertEquals("Hindi", LocalizationManager.getInstance().getLanguage());
        assertTrue(LocalizationManager.getInstance().isLanguageSelectionShown());
        assertEquals(1, PreferenceStore.getInstance().getLanguagePromptCount());
        assertNull(lobby.getSupportFragmentManager().findFragmentByTag("LanguageSelectionFragment"));
        TestSupport.await(() -> "Hindi".equals(user.language));

        LanguageSelectionFragment.showAfterLogin(lobby, true);
        ShadowLooper.idleMainLooper();
        assertNull(lobby.getSupportFragmentManager().findFragmentByTag("LanguageSelectionFragment"));
    }
}

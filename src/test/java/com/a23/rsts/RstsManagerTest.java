/*
 * Checks that RstsManager shows game-server templates as a dialog or a full-screen page under the
 * fragment tag "RstsManager", and shows nothing for empty input. Compose-drawn content is read
 * through semantics: collect() walks the view tree down to each ViewRootForTest and walk() maps
 * each node's first text to that node, so a button can be found by its label and its click action
 * invoked. The full-screen template is drawn with plain views, so showsText() searches TextViews
 * instead. Each step idles the main looper so fragment transactions and composition finish before
 * lookups.
 */
package com.a23.rsts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.a23.games.socket.SocketMessageDispatcher;
import com.a23.rsts.ui.detailpages.RstsFullScreenFragment;
import com.a23.rsts.ui.dialog.RstsDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RstsManagerTest {
    /**
     * Shared body of one text component and one button whose action is close; each message
     * prepends its own settings object.
     */
    private static final String BODY = "\"body\":{\"components\":[{\"type\":\"text\",\"text\":\"Win big tonight\"},"
            + "{\"type\":\"button\",\"text\":\"Close\",\"action\":{\"action\":\"close\"}}]}";

    /** The texts of the Compose content under view, with their nodes. */
    private static void collect(View view, Map<String, SemanticsNode> texts) {
        // Stops descending at a Compose root, whose content is read from the semantics tree rather
        // than from child views.
        if (view instanceof ViewRootForTest) {
            walk(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void walk(SemanticsNode node, Map<String, SemanticsNode> texts) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            List<AnnotatedString> text = node.getConfig().get(SemanticsProperties.INSTANCE.getText());
            // Keeps only the node's first text; a later node with the same text replaces an
            // earlier one in the map.
            texts.put(text.get(0).getText(), node);
        }
        for (SemanticsNode child : node.getChildren()) {
            walk(child, texts);
        }
    }

    /** Whether a plain TextView under view shows text (the divkit template's view). */
    private static boolean showsText(View view, String text) {
        // A TextView is treated as a leaf, and its whole text must equal the target.
        if (view instanceof android.widget.TextView) {
            return text.equals(((android.widget.TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Map<String, SemanticsNode> texts(View root) {
        // Idling first lets pending composition and layout finish so the semantics tree is
        // current.
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, SemanticsNode> texts = new java.util.HashMap<>();
        collect(root, texts);
        return texts;
    }

    @Test
    public void templatesShowAsDialogOrFullScreenAndBrokenOnesGo() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // A template from the game server reaches RstsManager through the dispatcher.
        new SocketMessageDispatcher().onMessage("RSTS#{\"settings\":{\"type\":\"inhouse\",\"cancelable\":false}," + BODY + "}");
        shadowOf(Looper.getMainLooper()).idle();
        RstsDialogFragment dialog = (RstsDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("RstsManager");
        // "cancelable": false in the settings is expected to make the dialog not cancelable.
        assertTrue(!dialog.isCancelable());
        // The dialog's content lives in its own window, so the search starts at that window's
        // decor view.
        Map<String, SemanticsNode> shown = texts(dialog.getDialog().getWindow().getDecorView());
        assertTrue(shown.keySet().toString(), shown.containsKey("Win big tonight"));
        // The close button's action dismisses the dialog.
        shown.get("Close").getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        // Invoking the semantics onClick runs the close action as a tap would; the fragment's
        // removal then needs the looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("RstsManager"));

        // An empty string is expected to show nothing, so no fragment is left under the tag.
        RstsManager.INSTANCE.showRstsUI(activity, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("RstsManager"));

        // The "divkit" type with fullScreen true is expected to give an RstsFullScreenFragment
        // drawn with plain views.
        RstsManager.INSTANCE.showRstsUI(activity, "{\"settings\":{\"type\":\"divkit\",\"fullScreen\":true}," + BODY + "}");
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("RstsManager");
        assertTrue(page instanceof RstsFullScreenFragment);
        assertTrue(showsText(page.getView(), "Win big tonight"));
    }
}

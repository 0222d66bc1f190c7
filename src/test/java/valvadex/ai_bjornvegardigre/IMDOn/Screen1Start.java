/*
 * Launches Screen1 and prints its title and view tree, one line per view giving size, background
 * colour and text details, indented two spaces per level. It then reads component names from the
 * tap system property and, for each one, looks the component up in the form environment, clicks
 * its view and drains the looper. It then prints the latest dialog and the latest toast.
 */
package valvadex.ai_bjornvegardigre.IMDOn;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.devtools.simple.runtime.components.android.AndroidViewComponent;

import gnu.mapping.SimpleSymbol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start: launches Screen1 as the launcher does and prints what it shows, then taps each
 * component named in -Dtap (comma-separated) and prints the dialog or toast that comes up.
 * Run: mvn -q test -Dtest=Screen1Start -Dtap=Check
 */
@RunWith(RobolectricTestRunner.class)
public class Screen1Start {
  @Test
  public void start() throws Throwable {
    Screen1 screen = Launcher.launch();
    System.out.println("Title: " + screen.getTitle());
    // The content frame's only child is the layout the screen set as its content view, and the
    // printed tree starts from there.
    show(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0), "");
    // A missing property gives one empty name, and doubled commas give more; the check below skips
    // them.
    for (String name : System.getProperty("tap", "").split(",")) {
      if (name.isEmpty()) {
        continue;
      }
      System.out.println("Tap " + name);
      // Names are symbols, so they must match component names exactly, case included; a name bound
      // to something without a view fails the cast.
      AndroidViewComponent component = (AndroidViewComponent) screen.lookupInFormEnvironment(SimpleSymbol.valueOf(name));
      component.getView().performClick();
      // The click may post its dialog to the main looper, so the looper is drained before the
      // latest dialog is read.
      Launcher.idle();
      AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
      // getLatestDialog keeps the last dialog across taps, so a tap that shows none prints the
      // earlier dialog again if it is still open; the latest toast likewise repeats.
      if (dialog != null && dialog.isShowing()) {
        System.out.println("  Dialog \"" + shadowOf(dialog).getTitle() + "\": \"" + shadowOf(dialog).getMessage()
                           + "\" [" + dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText() + "]");
      }
      if (ShadowToast.getLatestToast() != null) {
        System.out.println("  Toast: " + ShadowToast.getTextOfLatestToast());
      }
    }
  }

  /**
   * Recursion only goes into LinearLayouts, so the children of any other view group are not
   * printed.
   */
  private static void show(View view, String indent) {
    StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
    ViewGroup.LayoutParams params = view.getLayoutParams();
    line.append(" width ").append(size(params.width)).append(" height ").append(size(params.height));
    if (view.getBackground() instanceof ColorDrawable) {
      line.append(String.format(" background #%08X", ((ColorDrawable) view.getBackground()).getColor()));
    }
    if (view instanceof TextView) {
      TextView text = (TextView) view;
      // The colour prints as full ARGB, so a transparent white label shows #00FFFFFF. Gravity is
      // masked with 0x7, the horizontal bits, and 0x1 is CENTER_HORIZONTAL; a title might print
      // "Is my Droid on?" size 26.0 colour #FFFFFFFF centred.
      line.append(String.format(" \"%s\" size %s colour #%08X%s%s", text.getText(), text.getTextSize(),
                                text.getCurrentTextColor(), (text.getTypeface().getStyle() & Typeface.BOLD) != 0 ? " bold" : "",
                                (text.getGravity() & 0x7) == 0x1 ? " centred" : ""));
    }
    System.out.println(line);
    if (view instanceof LinearLayout) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        show(((ViewGroup) view).getChildAt(i), indent + "  ");
      }
    }
  }

  /**
   * Android uses -1 for MATCH_PARENT and -2 for WRAP_CONTENT, printed as fill and auto; any other
   * value is a pixel count, so 30 prints as 30.
   */
  private static String size(int pixels) {
    return (pixels == ViewGroup.LayoutParams.MATCH_PARENT) ? "fill"
        : (pixels == ViewGroup.LayoutParams.WRAP_CONTENT) ? "auto" : String.valueOf(pixels);
  }
}

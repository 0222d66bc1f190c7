/*
 * Starts the app the way the home launcher would: it asks the package manager for the package's
 * launch intent, loads the activity class that intent names, builds it through Robolectric with
 * that same intent, and drains the main looper so that posted work is done before the screen is
 * returned; idle drains it again after later actions.
 */
package valvadex.ai_bjornvegardigre.IMDOn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app's launcher activity with the intent the launcher sends. */
final class Launcher {
  private Launcher() {
  }

  static Screen1 launch() throws ClassNotFoundException {
    Context context = RuntimeEnvironment.getApplication();
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    // The cast throws ClassCastException if the launcher activity is not a Screen1.
    Screen1 screen = (Screen1) Robolectric.buildActivity(activity, intent).setup().get();
    idle();
    return screen;
  }

  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }
}

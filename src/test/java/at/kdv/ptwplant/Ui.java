/*
 * Static helpers that drive the app's screens under Robolectric as a user would. Each tap is
 * followed by idling the main looper, so posted work such as toasts, dialogs and started
 * activities is done before the caller looks. open() turns the intent its tap started into a live
 * activity through launch(). start() also uses launch(), with the launcher intent from the package
 * manager.
 */
package at.kdv.ptwplant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Drives the screens as a user does: typing, taps, dialogs, toasts, the next screen. */
final class Ui {
    private Ui() {
    }

    /** Starts the app as Android does: the launcher activity that the manifest names. */
    static MainActivity start() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        return launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        // The intent must name its component; an implicit intent gives null here and fails with a
        // NullPointerException.
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() runs the activity through create, start and resume and into view, as a real
        // launch would.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Opens Inventur or Neuegroesse from the menu through the Block/Mitarbeiter screen. */
    static <T extends Activity> T work(MainActivity main, int menuButton, String block, String mitarb)
            throws ClassNotFoundException {
        // Fills block and worker on the intermediate screen before tapping its start button, so
        // the returned screen was opened with both values.
        Activity start = open(main, menuButton);
        type(start, R.id.etblockinvs, block);
        type(start, R.id.etmitarbinvs, mitarb);
        return open(start, R.id.btstartinvs);
    }

    /** An article as Datentransfer stores it in the local article master. */
    static myArtikel artikel(Activity a, String suchbegr, String suchbegr2, int groessevon, String quali,
                             float lager, float preis) {
        // Groessebis is Groessevon plus 20, so 40 gives a 40-60 article; with a null activity the
        // object is only built, not stored.
        myArtikel art = new myArtikel();
        art.setSuchbegr(suchbegr);
        art.setSuchbegr2(suchbegr2);
        art.setBezeich("Bez " + suchbegr);
        art.setGroessevon(groessevon);
        art.setGroessebis(groessevon + 20);
        art.setQualitaet(quali);
        art.setLagerbest(lager);
        art.setVkpreis(preis);
        if (a != null) {
            new myDbAdapterArtikelstamm(a).insertGesamt(art, a);
        }
        return art;
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Without idling, work that the click posts to the main thread, such as a toast or a
        // started activity, would not exist yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the button and brings up the screen that it started. */
    static <T extends Activity> T open(Activity a, int id) throws ClassNotFoundException {
        click(a, id);
        // getNextStartedActivity takes the intent off the queue, so each open sees only the screen
        // its own tap started. If the tap started nothing, it returns null and launch fails.
        return launch(shadowOf(a).getNextStartedActivity());
    }

    /** Answers the open "Abfrage" dialog with "Ja" (true) or "Nein". */
    static void answer(boolean ja) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button stands for Ja, the negative for Nein.
        dialog.getButton(ja ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static RecyclerView list(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // Idles so the list has laid out its rows before row(), shown() or tapRow() look up view
        // holders.
        shadowOf(Looper.getMainLooper()).idle();
        return rv;
    }

    /** The text of one view of a shown row. */
    static String row(RecyclerView rv, int position, int id) {
        // Only rows that are laid out have a view holder; any other position gives null and then a
        // NullPointerException.
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    static int background(RecyclerView rv, int position) {
        // The row background must be a ColorDrawable, otherwise this cast fails.
        return ((ColorDrawable) rv.findViewHolderForAdapterPosition(position).itemView.getBackground()).getColor();
    }

    static boolean shown(RecyclerView rv, int position, int id) {
        return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static void tapRow(RecyclerView rv, int position) {
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

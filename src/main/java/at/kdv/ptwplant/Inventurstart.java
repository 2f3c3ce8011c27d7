/*
 * Collects a block and a worker name for the current session and hands off to the counting screen.
 * MainActivity stores the mode INV or NGR before opening this screen. Start saves both texts in
 * myAktuelledaten and then opens Inventur for INV or Neuegroesse for NGR, while Zurück only closes
 * the screen.
 */
package at.kdv.ptwplant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Start of an inventory or a new-size session: the worker enters block and name, which every INV
 * or NGR booking then carries, and goes on to Inventur or Neuegroesse, as getInvngr() says.
 */
public class Inventurstart extends AppCompatActivity {

    /**
     * Kept so the anonymous listeners below can pass the activity as Intent context and call
     * finish, because inside them this is the listener.
     */
    Activity myactivity;
    EditText etblock;
    EditText etmitarb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_inventurstart);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        myactivity = this;

        etblock = findViewById(R.id.etblockinvs);
        etmitarb = findViewById(R.id.etmitarbinvs);

        findViewById(R.id.btstartinvs).setOnClickListener(btstartinvslistener);
        findViewById(R.id.btzurückinvs).setOnClickListener(btzurückinvslistener);
    }

    private View.OnClickListener btstartinvslistener = new View.OnClickListener() {
        public void onClick(View v) {
            // Both texts are stored as typed, empty ones included, before the next screen starts,
            // so that screen can read them.
            myAktuelledaten.setBlock(etblock.getText().toString());
            myAktuelledaten.setMitarb(etmitarb.getText().toString());

            // A mode other than INV or NGR makes Start do nothing.
            if (myAktuelledaten.getInvngr().equals("INV")) {
                startActivity(new Intent(myactivity, Inventur.class));
            } else if (myAktuelledaten.getInvngr().equals("NGR")) {
                startActivity(new Intent(myactivity, Neuegroesse.class));
            }
        }
    };

    private View.OnClickListener btzurückinvslistener = new View.OnClickListener() {
        public void onClick(View v) {
            myactivity.finish();
        }
    };
}

package at.kdv.ptwplant;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Inventory list of myArtikel rows. The look follows myAktuelledaten.getStatus() on each bind.
 * With "INV", rows are orange and show invbest, block, mitarb and the delete button. With any
 * other status, rows are turquoise and those views are hidden.
 */
class myInventurAdapter extends RecyclerView.Adapter<myInventurAdapter.ViewHolder>
{
    private List<myArtikel> mArtikel; // List mit den Daten für die Items
    /**
     * Read once, in pixels, from the first ViewHolder's bezeich view before any bind enlarges it.
     * The 0 check keeps recycled holders from raising it again.
     */
    private float AVtextsize = 0; // Basis-Textgröße, wird im ViewHolder gesetzt

    /**
     * Pixel height, or a LayoutParams constant. It overrides the height from the item layout for
     * every row.
     */
    private int AVheight; // Die Höhe der einzelnen Items

    public MyAdapterListenerIV onClickListenerIV; // Initial Interface für Listener!

    // * Konstruktor
    public myInventurAdapter(List<myArtikel> artikel, int itemheight, MyAdapterListenerIV onbuttonclicklistener)
    {
        this.mArtikel = artikel; // Daten die uebergeben wurden
        this.AVheight = itemheight; // Hoehe der Items
        this.onClickListenerIV = onbuttonclicklistener;
    }

    @NonNull
    @Override
    // onCreate Methode * Wird beim starten aufgerufen
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {

        // Layout vom einzelnen Item
        Context context = parent.getContext(); //Aktueller Context! Übergeben werden verschiedene Informationen für späteren Zugriff
        LayoutInflater inflater = LayoutInflater.from(context);

        // Layout für das Item
        View itemView = inflater.inflate(R.layout.item_artikel,parent,false); // false: nicht direkt an parent anhängen
        // Inflating with parent, though not attached, is what gives the view LayoutParams here.
        // Without a parent, getLayoutParams would be null.
        itemView.getLayoutParams().height = this.AVheight; // Festlegen der Höhe für View item_artikel

        return new ViewHolder(itemView);
    }
    @Override
    // Um die jeweiligen Text mit den Daten zu füllen!
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        myArtikel iT = mArtikel.get(position); // Artikeldaten die uebergeben werden sollen

        // Den Textviews die Daten uebergeben
        holder.suchbegrTextView.setText(iT.getSuchbegr());

        // Sizes are recomputed from the fixed base on every bind, so recycling never stacks them.
        // With a base of 40 px, suchbegr2 becomes 44 px and bezeich 42 px.
        holder.suchbegr2TextView.setText(iT.getSuchbegr2());
        // AVtextsize ist die größe die schon von anderen Feldern verwendet wird!
        // Siehe => public ViewHolder(@NonNull View itemView)
        // AVtextsize wird dann dazugezählt!
        holder.suchbegr2TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AVtextsize + 4);

        holder.bezeichTextView.setText(iT.getBezeich());
        // AVtextsize ist die größe die schon von anderen Feldern verwendet wird!
        // Siehe => public ViewHolder(@NonNull View itemView)
        // AVtextsize wird dann dazugezählt!
        holder.bezeichTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, AVtextsize + 2);


        // getInvbest() must not be null, because toString runs outside the try.
        holder.invbestTextView.setText(iT.getInvbest().toString());
        holder.blockTextView.setText(iT.getBlock());
        holder.mitarbTextView.setText(iT.getMitarb());


        // A getter that throws ends this block early. Views after it in the block keep their
        // previous text, and binding continues with the colors below.
        try
        {
            holder.beschreibTextView.setText((iT.getBeschreib()));
            holder.grvonbisTextView.setText((iT.getGroessevon() + " - " + iT.getGroessebis()));
            holder.pflockTextView.setText((iT.getPflockung()));
            holder.qualiTextView.setText((iT.getQualitaet()));
            holder.vkpreisTextView.setText((iT.getVkpreis().toString() + " €" ));
        }
        catch (Exception ex)
        {
        }


        // Für Button ButtonView variable anlegen um den Button "delete" benutzen zu koennen
        Button btn_Delete = holder.deleteButton;

        // Hintergrundfarbe der Zeile je nach Status setzen
        if(myAktuelledaten.getStatus().equals("INV"))
        {
            // Zeilenfarbe abwechselnd setzen
            if(position % 2 == 0) // Bei allen Geraden dunkles Orange, bei allen Ungeraden helles Orange
            {
                // Colors are ARGB with alpha ff, fully opaque. Even positions get the darker
                // shade.
                holder.itemView.setBackgroundColor(0xfff1c232); // dunkles Orange für gerade
            }
            else
            {
                holder.itemView.setBackgroundColor(0xffffe599); // helles Orange für ungerade
            }

            holder.blockTextView.setVisibility(View.VISIBLE);
            holder.invbestTextView.setVisibility(View.VISIBLE);
            holder.mitarbTextView.setVisibility(View.VISIBLE);
            btn_Delete.setVisibility(View.VISIBLE);
        }
        else
        {
            // Zeilenfarbe abwechselnd setzen
            if(position % 2 == 0) // Bei allen Geraden dunkles Türkis, bei allen Ungeraden helles Türkis
            {
                holder.itemView.setBackgroundColor(0xff77e2d0); // dunkles Türkis für gerade
            }
            else
            {
                holder.itemView.setBackgroundColor(0xffc3ece5); // helles Türkis für ungerade
            }

            holder.blockTextView.setVisibility(View.GONE);
            holder.invbestTextView.setVisibility(View.GONE);
            holder.mitarbTextView.setVisibility(View.GONE);
            btn_Delete.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount()
    {
        return mArtikel.size(); // Anzahl an Daten die Existieren
    }

    /**
     * Inner, non-static class, so it can read AVtextsize and onClickListenerIV of the adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView suchbegrTextView;
        public TextView suchbegr2TextView;
        public TextView bezeichTextView;
        public TextView invbestTextView;
        public TextView blockTextView;
        public TextView mitarbTextView;
        public Button deleteButton;


        public TextView beschreibTextView;
        public TextView grvonbisTextView;
        public TextView pflockTextView;
        public TextView qualiTextView;
        public TextView vkpreisTextView;


        private Context context;

        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);

            // Text views aus item_artikel.xml Layout holen!
            suchbegrTextView = itemView.findViewById(R.id.tvitsuchbegr);

            suchbegr2TextView = itemView.findViewById(R.id.tvitsuchbegr2);

            bezeichTextView = itemView.findViewById(R.id.tvitbezeich);

            invbestTextView = itemView.findViewById(R.id.tvitinvbest);

            blockTextView = itemView.findViewById(R.id.tvitblock);

            mitarbTextView = itemView.findViewById(R.id.tvitmitarb);


            beschreibTextView = itemView.findViewById(R.id.tvitbeschreib);

            grvonbisTextView = itemView.findViewById(R.id.tvitgrvonbis);

            pflockTextView = itemView.findViewById(R.id.tvitpflock);

            qualiTextView = itemView.findViewById(R.id.tvitquali);

            vkpreisTextView = itemView.findViewById(R.id.tvitvkpreis);


            // Button
            deleteButton = itemView.findViewById(R.id.btitdelete);

            // Die Textgröße ist in den Textfeldern Suchbegr2 größer als in den anderen Feldern
            if(AVtextsize == 0)
            {
                // Die Größe des Textes in tvitbezeich
                AVtextsize = bezeichTextView.getTextSize();
            }
            // Siehe=> public void onBindViewHolder(@NonNull ViewHolder holder, int position)

            // So sollte der Zugriff von außen auf diese Daten möglich sein!
            deleteButton.setOnClickListener(new View.OnClickListener()
            {
                // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) while the item
                // is being removed or updates are pending. The listener must handle -1.
                @Override
                public void onClick(View v)
                {
                    // Listener der das Löschen behandelt
                    onClickListenerIV.iconButtonViewOnClick(v, getBindingAdapterPosition());
                }
            });
        }// Konstruktor ViewHolder
    }

    // Interface für den Listener
    public interface MyAdapterListenerIV
    {
        // Listen auf den Button "delete"
        void iconButtonViewOnClick(View v, int position);
    }// public interface MyAdapterListenerIV
}

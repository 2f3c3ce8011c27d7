package at.kdv.ptwplant;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Sales list of myArtikel rows. Rows are always turquoise, with no delete button and no listener.
 * Stock and price are hidden when 0.
 */
public class myVerkaufAdapter extends RecyclerView.Adapter<myVerkaufAdapter.ViewHolder>
{
    private List<myArtikel> mArtikel; // List mit den Daten für die Items

    /**
     * Taken once, in pixels, from the first holder's bezeich view before any bind changes it. The
     * 0 check keeps recycled holders from raising it.
     */
    private float AVtextsize = 0; // Basis-Textgröße, wird im ViewHolder gesetzt

    private int AVheight; // Die Höhe der einzelnen Items

    // * Konstruktor
    public myVerkaufAdapter(List<myArtikel> artikel, int itemheight)
    {
        this.mArtikel = artikel; // Daten die uebergeben wurden
        this.AVheight = itemheight; // Hoehe der Items
    }

    @NonNull
    @Override
    public myVerkaufAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Layout vom einzelnen Item
        Context context = parent.getContext(); //Aktueller Context! Übergeben werden verschiedene Informationen für späteren Zugriff
        LayoutInflater inflater = LayoutInflater.from(context);

        // Layout für das Item
        View itemView = inflater.inflate(R.layout.item_artikelverkauf,parent,false); // false: nicht direkt an parent anhängen
        // Inflating with parent supplies the LayoutParams set here. AVheight replaces the height
        // from item_artikelverkauf.
        itemView.getLayoutParams().height = this.AVheight; // Festlegen der Höhe für View item_artikelverkauf

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull myVerkaufAdapter.ViewHolder holder, int position)
    {
        myArtikel iT = mArtikel.get(position);

        // Den Textviews die Daten uebergeben
        holder.suchbegrTextView.setText(iT.getSuchbegr());

        // Recomputed from the fixed base on every bind. A base of 40 px gives suchbegr2 44 px and
        // bezeich 42 px.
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


        // Visibility is set in both directions below because holders are recycled. A row hidden
        // for stock 0 must be shown again for the next item that has stock. getLagerbest() and
        // getVkpreis() must not be null, since toString and == 0 both need a value.
        holder.lagerbestTextView.setText(iT.getLagerbest().toString());
        holder.pflockTextView.setText(iT.getPflockung());
        holder.qualiTextView.setText(iT.getQualitaet());
        holder.beschreibTextView.setText(iT.getBeschreib());
        holder.grvonbisTextView.setText((iT.getGroessevon() + " - " + iT.getGroessebis()));
        // The price text is set even when the view is then hidden for a price of 0.
        holder.vkpreisTextView.setText((iT.getVkpreis().toString() + " €" ));

        // Ausblenden, wenn der Bestand bzw. der Preis "0" ist
        if(iT.getLagerbest() == 0)
        {
            holder.lagerbestTextView.setVisibility(View.GONE);
        }
        else
        {
            holder.lagerbestTextView.setVisibility(View.VISIBLE);
        }

        if(iT.getVkpreis() == 0)
        {
            holder.vkpreisTextView.setVisibility(View.GONE);
        }
        else
        {
            holder.vkpreisTextView.setVisibility(View.VISIBLE);
        }


        // Zeilenfarbe abwechselnd setzen
        if(position % 2 == 0) // Bei allen Geraden dunkles Türkis, bei allen Ungeraden helles Türkis
        {
            // ARGB colors, fully opaque. Even positions get the darker shade.
            holder.itemView.setBackgroundColor(0xff77e2d0); // dunkles Türkis für gerade
        }
        else
        {
            holder.itemView.setBackgroundColor(0xffc3ece5); // helles Türkis für ungerade
        }
    }

    @Override
    public int getItemCount()
    {
        return mArtikel.size(); // Anzahl an Daten die Existieren
    }

    /**
     * Inner class, so it can set the adapter's AVtextsize.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView suchbegrTextView;
        public TextView suchbegr2TextView;
        public TextView bezeichTextView;
        public TextView lagerbestTextView;
        public TextView grvonbisTextView;
        public TextView pflockTextView;
        public TextView qualiTextView;
        public TextView beschreibTextView;
        public TextView vkpreisTextView;

        private Context context;


        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);

            // Text views aus item_artikelverkauf.xml Layout holen!
            suchbegrTextView = itemView.findViewById(R.id.tvitvksuchbegr);

            suchbegr2TextView = itemView.findViewById(R.id.tvitvksuchbegr2);

            bezeichTextView = itemView.findViewById(R.id.tvitvkbezeich);

            lagerbestTextView = itemView.findViewById(R.id.tvitvklagerbest);

            grvonbisTextView = itemView.findViewById(R.id.tvitvkgrvonbis);

            pflockTextView = itemView.findViewById(R.id.tvitvkpflock);

            qualiTextView = itemView.findViewById(R.id.tvitvkquali);

            beschreibTextView = itemView.findViewById(R.id.tvitvkbeschreib);

            vkpreisTextView = itemView.findViewById(R.id.tvitvkvkpreis);


            // Die Textgröße ist in den Textfeldern Suchbegr2 größer als in den anderen Feldern
            if(AVtextsize == 0)
            {
                // Die Größe des Textes in tvitvkbezeich
                AVtextsize = bezeichTextView.getTextSize();
            }
            // Siehe=> public void onBindViewHolder(@NonNull ViewHolder holder, int position)
        }
    }
}

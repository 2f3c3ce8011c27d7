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
 * New-size list of myArtikel rows. With status "NGR", rows are orange and the neuegroesse view
 * shows getGroesseneu() with mitarb filled. Otherwise block, mitarb and the delete button are
 * hidden, and the same neuegroesse view shows price and stock instead.
 */
public class myNeuegroesseAdapter extends RecyclerView.Adapter<myNeuegroesseAdapter.ViewHolder>
{
    private List<myArtikel> mArtikel; // List mit den Daten für die Items
    /**
     * Read once, in pixels, from the first holder's bezeich view before any bind enlarges it. The
     * 0 check keeps it from growing on recycled holders.
     */
    private float AVtextsize = 0; // Basis-Textgröße, wird im ViewHolder gesetzt
    private int AVheight; // Die Höhe der Item-Zeilen

    public MyAdapterListenerNG onClickListenerNG; // Initial Interface für Listener!

    public myNeuegroesseAdapter(List<myArtikel> artikel, int itemheight, MyAdapterListenerNG onbuttonclicklistener) // Constructor
    {
        this.mArtikel = artikel;
        this.AVheight = itemheight; // Hoehe der Items
        this.onClickListenerNG = onbuttonclicklistener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // Layout vom einzelnen Item
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Layout für das Item anlegen -
        View itemView = inflater.inflate(R.layout.item_artikelng,parent,false); // false: nicht direkt an parent anhängen
        // Inflating with parent supplies the LayoutParams this line needs. AVheight replaces the
        // height from item_artikelng.
        itemView.getLayoutParams().height = this.AVheight; // Festlegen der Höhe für View item_artikelng

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position)
    {
        myArtikel mArt = mArtikel.get(position); // Daten des aktuell zu füllenden Items

        holder.suchbegrTextView.setText(mArt.getSuchbegr());
        // Recomputed from the fixed base on every bind. A base of 40 px gives suchbegr2 44 px and
        // bezeich 42 px.
        holder.suchbegr2TextView.setText(mArt.getSuchbegr2());
        // AVtextsize ist die größe die schon von anderen Feldern verwendet wird!
        // Siehe => public ViewHolder(@NonNull View itemView)
        // AVtextsize wird dann dazugezählt!
        holder.suchbegr2TextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,AVtextsize+4);

        holder.bezeichTextView.setText(mArt.getBezeich());
        // AVtextsize ist die größe die schon von anderen Feldern verwendet wird!
        // Siehe => public ViewHolder(@NonNull View itemView)
        // AVtextsize wird dann dazugezählt!
        holder.bezeichTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,AVtextsize+2);

        holder.blockTextView.setText(mArt.getBlock());


        // These run outside any try, so a throwing getter here aborts the whole bind.
        holder.beschreibTextView.setText((mArt.getBeschreib()));
        holder.pflockTextView.setText((mArt.getPflockung()));
        holder.qualiTextView.setText((mArt.getQualitaet()));
        holder.grvonbisTextView.setText((mArt.getGroessevon() + " - " + mArt.getGroessebis()));


        // Für Button ButtonView variable anlegen um den Button "delete" benutzen zu koennen
        Button btn_Delete = holder.deleteButton;


        // Hintergrundfarbe der Zeile je nach Status setzen
        if(myAktuelledaten.getStatus().equals("NGR"))
        {
            // Zeilenfarbe abwechselnd setzen
            if(position % 2 == 0) // Bei allen Geraden dunkles Orange, bei allen Ungeraden helles Orange
            {
                // ARGB colors, fully opaque. Even positions get the darker shade.
                holder.itemView.setBackgroundColor(0xfff1c232); // dunkles Orange für gerade
            }
            else
            {
                holder.itemView.setBackgroundColor(0xffffe599); // helles Orange für ungerade
            }

            holder.neuegroesseTextView.setText((mArt.getGroesseneu()));
            holder.mitarbTextView.setText(mArt.getMitarb());

            holder.blockTextView.setVisibility(View.VISIBLE);
            holder.mitarbTextView.setVisibility(View.VISIBLE);
            btn_Delete.setVisibility(View.VISIBLE);
        }
        else
        {
            // Zeilenfarbe abwechselnd setzen
            if(position % 2 == 0) // Bei allen Geraden dunkles Türkis, bei allen Ungeraden helles Türkis
            {
                holder.itemView.setBackgroundColor(0xff77e2d0);
            }
            else
            {
                holder.itemView.setBackgroundColor(0xffc3ece5);
            }

            holder.blockTextView.setVisibility(View.GONE);
            holder.mitarbTextView.setVisibility(View.GONE);

            // Four cases share one view. Price 0 and stock 0 give "". Price 0 and stock 5 give
            // "5". Price text "9.9" with stock 0 gives "9.9 €" followed by six spaces. With stock
            // 3 it gives "9.9 € / 3". The == 0 tests unbox, so a null price or stock throws.
            if(mArt.getVkpreis() == 0) // Preis = 0
            {
                if(mArt.getLagerbest() == 0) // Lagerbestand = 0
                {
                    holder.neuegroesseTextView.setText("");
                }
                else // Lagerbestand <> 0
                {
                    holder.neuegroesseTextView.setText(mArt.getLagerbest().toString());
                }

            }
            else // Preis vorhanden (€-Zeichen anhängen)
            {
                if(mArt.getLagerbest() == 0) // Lagerbestand = 0
                {
                    holder.neuegroesseTextView.setText(mArt.getVkpreis().toString() + " €      ");
                }
                else // Lagerbestand <> 0
                {
                    holder.neuegroesseTextView.setText(mArt.getVkpreis().toString() + " €" + " / " + mArt.getLagerbest().toString());
                }
            }


            btn_Delete.setVisibility(View.GONE);

        }
    }

  @Override
    public int getItemCount()
    {
        return mArtikel.size();
    }

    /**
     * Inner class, so it can set the adapter's AVtextsize and reach onClickListenerNG.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public TextView suchbegrTextView;
        public TextView suchbegr2TextView;
        public TextView bezeichTextView;
        public TextView neuegroesseTextView;
        public TextView grvonbisTextView;
        public TextView pflockTextView;
        public TextView qualiTextView;

        public TextView blockTextView;
        public TextView mitarbTextView;
        public Button deleteButton;

        public TextView beschreibTextView;

        private Context context;


        public ViewHolder(@NonNull View itemView) // itemView --> Item das bereits gefüllt wurde - wird als Info mitgeben!
        {
            super(itemView); // Übergabe an superclass RecyclerView.ViewHolder

            // Text views aus item_artikelng.xml Layout holen
            suchbegrTextView = itemView.findViewById(R.id.tvitngsuchbegr);


            suchbegr2TextView = itemView.findViewById(R.id.tvitngsuchbegr2);

            bezeichTextView = itemView.findViewById(R.id.tvitngbezeich);

            grvonbisTextView = itemView.findViewById(R.id.tvitnggrvonbis);

            pflockTextView = itemView.findViewById(R.id.tvitngpflock);

            qualiTextView = itemView.findViewById(R.id.tvitngquali);

            neuegroesseTextView = itemView.findViewById(R.id.tvitngng);

            blockTextView = itemView.findViewById(R.id.tvitngblock);

            mitarbTextView = itemView.findViewById(R.id.tvitngmitarb);

            // Button
            deleteButton = itemView.findViewById(R.id.btitngdelete);


            beschreibTextView = itemView.findViewById(R.id.tvitngbeschreib);


            // Die Textgröße ist in den Textfeldern Suchbegr2 größer als in den anderen Feldern
            if(AVtextsize == 0)
            {
                // Die Größe des Textes in tvitngbezeich
                AVtextsize = bezeichTextView.getTextSize();
            }
            // Siehe=> public void onBindViewHolder(@NonNull ViewHolder holder, int position)


            deleteButton.setOnClickListener(new View.OnClickListener()
            {
                // The position may be RecyclerView.NO_POSITION (-1) while the item is being
                // removed. The listener must handle -1.
                @Override
                public void onClick(View v)
                {
                    // Listener der das Löschen behandelt
                    onClickListenerNG.iconButtonViewOnClick(v, getBindingAdapterPosition());
                }
            });
        }
    }

    // Interface für den Listener
    public interface MyAdapterListenerNG
    {
        // Listen auf den Button "delete"
        void iconButtonViewOnClick(View v, int position);
    }
}

package at.kdv.ptwplant;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives every row of a RecyclerView the same space, in pixels, on each side.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration
{
    private final int space; // Abstand in Pixel

    public SpacesItemDecoration(int space)
    {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
    {
        outRect.set(space, space, space, space);
    }
}

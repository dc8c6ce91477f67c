/*
 * Builds a popup whose content is a vertical RecyclerView backed by a CategoryDropdownAdapter over
 * the given list. The popup never calls the selection listener itself; it only hands it to the
 * adapter in setCategorySelectedListener. showAsDropDown sets the popup's width from the anchor
 * each time before showing it.
 */
package ae.quavivik.smb.screens.customviews;

import ae.quavivik.smb.screens.customviews.adapters.CategoryDropdownAdapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.ArrayList;

/**
 * A drop-down list of categories shown under a field, as wide as the field. A tap outside closes
 * it; a tap on a row goes to the listener, which closes it itself.
 */
public class CategoryDropdownMenu extends PopupWindow {

    /**
     * Stored as passed, and returned as is by getCategories.
     */
    private ArrayList<String> categories;

    private CategoryDropdownAdapter dropdownAdapter;

    /**
     * Read only by getCategorySelectedListener; the adapter receives the same listener in the
     * setter.
     */
    private CategoryDropdownAdapter.CategorySelectedListener categorySelectedListener;

    public CategoryDropdownMenu(Context context, ArrayList<String> categories) {
        super(context);
        this.categories = categories;
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        dropdownAdapter = new CategoryDropdownAdapter(categories);
        recyclerView.setAdapter(dropdownAdapter);
        setContentView(recyclerView);
        // WRAP_CONTENT is only a starting width; showAsDropDown replaces it with the anchor's
        // width.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touchable lets a tap outside close the
        // popup.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public ArrayList<String> getCategories() {
        return categories;
    }

    public CategoryDropdownAdapter.CategorySelectedListener getCategorySelectedListener() {
        return categorySelectedListener;
    }

    public void setCategorySelectedListener(CategoryDropdownAdapter.CategorySelectedListener categorySelectedListener) {
        this.categorySelectedListener = categorySelectedListener;
        dropdownAdapter.setCategorySelectedListener(categorySelectedListener);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // getWidth() is 0 until the anchor has been laid out, which would leave the popup with no
        // width.
        setWidth(anchor.getWidth());
        super.showAsDropDown(anchor);
    }
}

/*
 * Shows the core's quick dial items in a list. The layout and adapter are built when the view is
 * created, and the items are reloaded from the core's storage each time the fragment resumes. Each
 * row shows the item's display name and loads its avatar by the item's id.
 */
package cz.dorvezo.softphone.quickdial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.dorvezo.gui.softphone.R;
import cz.dorvezo.imageloader.ImageLoader;
import cz.dorvezo.imageloader.ImageLoaderFactory;
import cz.dorvezo.softphone.app.HomeFragment;

import java.util.Arrays;

/**
 * The quick dial tab: the core's quick dial items with their names and avatars.
 */
public class QuickDialFragment extends HomeFragment {
    /**
     * Null until onCreateView runs; onResume relies on the view having been created before it.
     */
    private ArrayAdapter<QuickDialItem> mAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.quick_dial_fragment, container, false);
        ImageLoader imageLoader = ImageLoaderFactory.create(this);
        mAdapter = new ArrayAdapter<>(requireContext(), R.layout.quick_dial_item) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                // Rows are recycled, so a reused view gets its name and avatar set again on every
                // bind.
                View itemView = convertView != null ? convertView : inflater.inflate(R.layout.quick_dial_item, parent, false);
                QuickDialItem item = getItem(position);
                ((TextView) itemView.findViewById(R.id.quick_dial_item_name)).setText(item.getDisplayName());
                imageLoader.asQuickDialAvatar(item.getId(), null).into((ImageView) itemView.findViewById(R.id.quick_dial_item_avatar));
                return itemView;
            }
        };
        ((ListView) view.findViewById(R.id.quick_dial_list)).setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first keeps an item from appearing twice, and any items added, changed or
        // removed in the core show up on the next resume.
        mAdapter.clear();
        mAdapter.addAll(Arrays.asList(QuickDialUtil.getStorage().getItems()));
    }
}

/*
 * Each subclass supplies only onRowClick, which hands the tap to its own listener interface. This
 * class inflates item_dictionary rows and binds each NameModel into the two text views. Each
 * Holder routes its taps back through the shared listener field.
 */
package com.mivivan.spanishinenglish.englishspanishspeaking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The rows behind DictionaryAdapter, DictionaryAdapter1 and DictionaryAdapter3, which differ only in
 * their click listener's type. A row shows the searched side first (English while isEnglish is 0,
 * Spanish otherwise) and the other side under it; a tap reports the row's position to the listener.
 */
abstract class WordListAdapter<L> extends RecyclerView.Adapter<WordListAdapter<L>.Holder> {

    private final LayoutInflater inflater;
    /**
     * The caller's list is kept rather than copied, so changes the caller makes show once the
     * adapter is notified.
     */
    private final ArrayList<NameModel> entries;
    private final int isEnglish;
    /**
     * Stays null until setClickListener is called, and taps before then are ignored.
     */
    private L clickListener;

    WordListAdapter(Context context, ArrayList<NameModel> entries, int isEnglish) {
        this.inflater = LayoutInflater.from(context);
        this.entries = entries;
        this.isEnglish = isEnglish;
    }

    public void setClickListener(L clickListener) {
        this.clickListener = clickListener;
    }

    abstract void onRowClick(L clickListener, View view, int position, String id);

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new Holder(inflater.inflate(R.layout.item_dictionary, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        NameModel entry = entries.get(position);
        // With isEnglish 1, the entry acid/ácido shows "ácido" above "acid"; any value other than
        // 0 puts Spanish first.
        holder.word.setText(isEnglish == 0 ? entry.getWords() : entry.getMeaning());
        holder.meaning.setText(isEnglish == 0 ? entry.getMeaning() : entry.getWords());
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        final TextView word;
        final TextView meaning;

        Holder(View itemView) {
            super(itemView);
            word = itemView.findViewById(R.id.word);
            meaning = itemView.findViewById(R.id.meaning);
            itemView.setOnClickListener(view -> {
                // The position is read at tap time, not bind time, so it follows later moves; it
                // is NO_POSITION while the row is being removed, and such taps are dropped.
                int position = getAdapterPosition();
                if (clickListener != null && position != RecyclerView.NO_POSITION) {
                    onRowClick(clickListener, view, position, String.valueOf(entries.get(position).getId_()));
                }
            });
        }
    }
}

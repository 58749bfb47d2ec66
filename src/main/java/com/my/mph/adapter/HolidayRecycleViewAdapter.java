/*
 * Binds Holiday rows for FirestoreRecyclerAdapter, which keeps its snapshot list up to date while
 * it is listening. onCreateViewHolder inflates a row binding, and onBindViewHolder fills its texts
 * and loads its image with Glide. Each holder's click handler looks up the snapshot at the row's
 * current position and hands it to the listener stored by setClickListener. The listener is read
 * at click time, so it may be set before or after rows exist.
 */
package com.my.mph.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.firestore.DocumentSnapshot;
import com.my.mph.databinding.HolidayrecycleviewRowItemBinding;
import com.my.mph.model.vo.Holiday;

import java.text.SimpleDateFormat;

/**
 * Shows the holidays of a Firestore query, one card a holiday; a tap on a card is handed to the
 * click listener with that row's document.
 */
public class HolidayRecycleViewAdapter
        extends FirestoreRecyclerAdapter<Holiday, HolidayRecycleViewAdapter.HolidayViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(DocumentSnapshot documentSnapshot, int position);
    }

    private final Context context;

    /**
     * Pattern: short weekday, two-digit day, short month and four-digit year. Names follow the
     * default locale. The formatter is shared by all rows, and it is used only while binding,
     * which RecyclerView does on the main thread.
     */
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("E, dd MMM yyyy");

    /**
     * Null until setClickListener is called. Clicks are ignored while it is null.
     */
    private OnItemClickListener clickListener;

    public HolidayRecycleViewAdapter(@NonNull FirestoreRecyclerOptions<Holiday> options,
                                     Context context) {
        super(options);
        this.context = context;
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public HolidayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HolidayViewHolder(HolidayrecycleviewRowItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull HolidayViewHolder holder, int position,
                                    @NonNull Holiday model) {
        holder.binding.holidayName.setText(model.getName());
        // A holiday whose getDate() is null would throw here, so every bound model needs a date.
        holder.binding.holidayDate.setText(simpleDateFormat.format(model.getDate().toDate()));
        holder.binding.holidayDesc.setText(model.getDescription());
        holder.binding.holidayType.setText(model.getType());
        // Glide ties the request to the context given to the constructor.
        Glide.with(context).load(model.getImageUrl()).into(holder.binding.holidayViewImage);
    }

    class HolidayViewHolder extends RecyclerView.ViewHolder {
        final HolidayrecycleviewRowItemBinding binding;

        HolidayViewHolder(HolidayrecycleviewRowItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens, not when the row is bound,
                    // because rows move as the query's results change. NO_POSITION means the row
                    // is being removed or has not been laid out yet.
                    int position = getBindingAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && clickListener != null) {
                        // getSnapshots() is the adapter's current list, so the DocumentSnapshot
                        // passed belongs to the row that was tapped.
                        clickListener.onItemClick(getSnapshots().getSnapshot(position), position);
                    }
                }
            });
        }
    }
}

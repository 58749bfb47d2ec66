/*
 * Shows holidays filtered by a year and a state, first the ones saved in UserPreference, with year
 * and state spinners that HolidaysDataStoreUtil fills. The list's adapter comes from
 * HolidaysDataStoreUtil and is swapped whole by reloadHolidayRecycleView, which stops the old
 * adapter, wires the new one into the RecyclerView and starts it. onStart and onStop start and
 * stop listening on whichever adapter is current. Tapping a row opens HolidayDetailView with that
 * row's Holiday.
 */
package com.my.mph.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.my.mph.adapter.HolidayRecycleViewAdapter;
import com.my.mph.databinding.FragmentHolidayBinding;
import com.my.mph.firebase.HolidaysDataStoreUtil;
import com.my.mph.model.vo.Holiday;
import com.my.mph.ui.holiday.HolidayDetailView;
import com.my.mph.utils.UserPreference;

import java.util.Objects;

public class HolidayFragment extends Fragment {

    private FragmentHolidayBinding binding;

    private DashboardViewModel dashboardViewModel;

    /**
     * Current list adapter: null until the first reload in onCreateView, then replaced on each
     * later reload.
     */
    private HolidayRecycleViewAdapter holidayRecycleViewAdapter;

    public HolidayRecycleViewAdapter getHolidayRecycleViewAdapter() {
        return this.holidayRecycleViewAdapter;
    }

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        dashboardViewModel =
                new ViewModelProvider(this).get(DashboardViewModel.class);

        binding = FragmentHolidayBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();

        // The list is built during onCreateView, so the adapter field is already set when onStart
        // and onStop use it without a null check.
        reloadHolidayRecycleView(inflater.getContext(),
                UserPreference.getUserSelectedYear(inflater.getContext()),
                UserPreference.getUserSelectedState(inflater.getContext()));

        new HolidaysDataStoreUtil().loadYearSpinner(this, binding.spinnerSelectYear, inflater.getContext());
        new HolidaysDataStoreUtil().loadStateSpinner(this, binding.spinnerSelectState, inflater.getContext());

        return root;
    }


    /**
     * Must only be called while the view exists, because it reads binding and onDestroyView sets
     * that to null. The old adapter is stopped first because, once the field is overwritten,
     * onStop can no longer reach it.
     */
    public void reloadHolidayRecycleView(Context context, String year, String state) {
        this.stopViewAdapterListening();
        holidayRecycleViewAdapter = new HolidaysDataStoreUtil().getHolidayRecycleAdapter(context, year, state);
        Log.i("com.my.mph", state);
        RecyclerView recyclerView = binding.holidayRecycleView;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(holidayRecycleViewAdapter);
        // Each row click turns the snapshot into a Holiday and sends it under the "HolidayBean"
        // key, which is the key HolidayDetailView reads back.
        holidayRecycleViewAdapter.setClickListener(new HolidayRecycleViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DocumentSnapshot documentSnapshot, int position) {
                Holiday holidayModel = documentSnapshot.toObject(Holiday.class);
                Intent holiday_detail_view = new Intent(context, HolidayDetailView.class);
                holiday_detail_view.putExtra("HolidayBean", holidayModel);
                context.startActivity(holiday_detail_view);
            }
        });

        // Starts the new adapter at once, so a reload while the fragment is already started
        // doesn't wait for the next onStart.
        this.startViewAdapterListening();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        holidayRecycleViewAdapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        holidayRecycleViewAdapter.stopListening();
    }

    /**
     * The null check covers the first reload, which runs before any adapter exists.
     */
    public void stopViewAdapterListening() {
        if (Objects.nonNull(this.holidayRecycleViewAdapter)) {
            holidayRecycleViewAdapter.stopListening();
        }
    }

    public void startViewAdapterListening() {
        if (Objects.nonNull(this.holidayRecycleViewAdapter)) {
            holidayRecycleViewAdapter.startListening();
        }
    }
}

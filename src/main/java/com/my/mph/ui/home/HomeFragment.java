/*
 * Lists holidays from an adapter that HolidaysDataStoreUtil builds with no year or state filter,
 * and fills the homequote view through loadAppInfo. The adapter is created once per view in
 * onCreateView, then started and stopped with the fragment's start and stop. Tapping a row opens
 * HolidayDetailView with that row's Holiday.
 */
package com.my.mph.ui.home;

import android.content.Intent;
import android.os.Bundle;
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
import com.my.mph.databinding.FragmentHomeBinding;
import com.my.mph.firebase.HolidaysDataStoreUtil;
import com.my.mph.model.vo.Holiday;
import com.my.mph.ui.holiday.HolidayDetailView;

public class HomeFragment extends Fragment {

    private FragmentHomeBinding binding;

    private HomeViewModel homeViewModel;

    /**
     * Set in onCreateView, which runs before onStart and onStop use it without a null check.
     */
    private HolidayRecycleViewAdapter customAdapter;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        homeViewModel =
                new ViewModelProvider(this).get(HomeViewModel.class);

        binding = FragmentHomeBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();


        customAdapter = new HolidaysDataStoreUtil().getHolidayRecycleAdapter(inflater.getContext());
        RecyclerView recyclerView = binding.homeRecycleView;
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(customAdapter);
        // Row clicks send the parsed Holiday under "HolidayBean", which is the key
        // HolidayDetailView reads.
        customAdapter.setClickListener(new HolidayRecycleViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DocumentSnapshot documentSnapshot,
                                    int position) {
                Holiday holidayModel = documentSnapshot.toObject(Holiday.class);
                Intent holiday_detail_view = new Intent(inflater.getContext(), HolidayDetailView.class);
                holiday_detail_view.putExtra("HolidayBean", holidayModel);
                inflater.getContext().startActivity(holiday_detail_view);
            }
        });

        new HolidaysDataStoreUtil().loadAppInfo(inflater.getContext(), binding.homequote);

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        customAdapter.startListening();
    }

    @Override
    public void onStop() {
        super.onStop();
        customAdapter.stopListening();
    }

    /**
     * Stopping and then starting on every resume makes the adapter listen afresh each time the
     * fragment comes back to the foreground, on top of the start already done in onStart.
     */
    @Override
    public void onResume() {
        super.onResume();
        customAdapter.stopListening();
        customAdapter.startListening();
    }
}

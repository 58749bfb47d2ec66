/*
 * Inflates the school screen and hands its calendar and description views to CalendarViewUtil,
 * which fills both once the Firestore read completes.
 */
package com.my.mph.ui.school;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.kizitonwose.calendarview.CalendarView;
import com.my.mph.databinding.FragmentSchoolBinding;

public class SchoolFragment extends Fragment {

    private FragmentSchoolBinding binding;

    private SchoolViewModel schoolViewModel;

    private CalendarView calendarView;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        schoolViewModel =
                new ViewModelProvider(this).get(SchoolViewModel.class);

        // The binding holds this fragment's views and is valid from here until onDestroyView sets
        // it to null.
        binding = FragmentSchoolBinding.inflate(inflater, container, false);
        ConstraintLayout root = binding.getRoot();


        // Returns before any data arrives; the calendar is set up only inside the read's success
        // callback.
        CalendarViewUtil.setup(binding.calendarView, binding.schoolDescription);

        return root;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}

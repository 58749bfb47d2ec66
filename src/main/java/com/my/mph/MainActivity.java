/*
 * Hosts the app's three screens in one container: each selection on the bottom navigation goes
 * through showScreen, which builds a fresh fragment for the chosen item and swaps it into
 * nav_host_fragment.
 */
package com.my.mph;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.my.mph.ui.dashboard.HolidayFragment;
import com.my.mph.ui.home.HomeFragment;
import com.my.mph.ui.school.SchoolFragment;

/**
 * The launcher: opens on Home, and the bottom navigation switches between Home, Holidays and
 * School.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        BottomNavigationView navView = findViewById(R.id.nav_view);
        navView.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                return showScreen(item.getItemId());
            }
        });
        // Home is placed only on a first start. After a recreation the fragment manager restores
        // the fragment that was shown, and adding Home again would replace it.
        if (savedInstanceState == null) {
            showScreen(R.id.navigation_home);
        }
    }

    /**
     * Any item id other than Holidays or School falls to HomeFragment, Home's own included. Each
     * call creates a new fragment, so reselecting a tab rebuilds its screen. Returning true lets
     * the navigation view mark the item as selected.
     */
    private boolean showScreen(int itemId) {
        Fragment fragment;
        if (itemId == R.id.navigation_holidays) {
            fragment = new HolidayFragment();
        } else if (itemId == R.id.navigation_school) {
            fragment = new SchoolFragment();
        } else {
            fragment = new HomeFragment();
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.nav_host_fragment, fragment)
                .commit();
        return true;
    }
}

/*
 * Empty ViewModel that HomeFragment obtains; it holds no state.
 */
package com.my.mph.ui.home;

import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {
}

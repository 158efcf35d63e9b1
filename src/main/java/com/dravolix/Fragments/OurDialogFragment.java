package com.dravolix.Fragments;

import androidx.fragment.app.DialogFragment;

//Common base class for the app's dialog fragments
public class OurDialogFragment extends DialogFragment {
}

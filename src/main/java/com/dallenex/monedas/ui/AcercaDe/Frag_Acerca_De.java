/*
 * Shows the acerca_de layout as a fragment with no state or logic.
 */
package com.dallenex.monedas.ui.AcercaDe;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dallenex.monedas.R;

public class Frag_Acerca_De extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container.
        return inflater.inflate(R.layout.acerca_de, container, false);

    }

}

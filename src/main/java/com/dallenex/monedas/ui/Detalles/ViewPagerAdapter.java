/*
 * Feeds the Detalles tab pager from two parallel lists. addFragment appends a fragment and its
 * title at the same index; getItem and getPageTitle read that index back, and getCount is the size
 * of the fragment list.
 */
package com.dallenex.monedas.ui.Detalles;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of Detalles: each fragment is shown under the title it was added with.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Both lists must stay the same length; only addFragment writes to them, and it does not
     * notify the pager, so tabs added after the pager has read getCount are not announced.
     */
    List<Fragment> lista_fragmentos = new ArrayList<>();
    List<String> lista_titulos = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        // This behaviour keeps off-screen tabs in the STARTED state, so only the visible tab
        // reaches onResume.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return lista_fragmentos.get(position);
    }

    @Override
    public int getCount() {
        return lista_fragmentos.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return lista_titulos.get(position);
    }

    public void addFragment(Fragment fragmento, String titulo) {
        lista_fragmentos.add(fragmento);
        lista_titulos.add(titulo);
    }
}

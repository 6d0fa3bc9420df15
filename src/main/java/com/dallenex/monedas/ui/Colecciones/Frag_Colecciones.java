/*
 * Lists every collection from TMonedasColecciones in a vertical RecyclerView. onCreateView
 * inflates the layout, attaches a LinearLayoutManager and reads the language and reverse
 * preferences. LlenarListaColeeciones then loads all rows into POJO_Colecciones objects and
 * installs a new Rv_Lista_Albumnes adapter. onResume rebuilds the list and adapter from the
 * database each time the fragment resumes, so the first display loads the rows twice.
 */
package com.dallenex.monedas.ui.Colecciones;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallenex.monedas.ADAPTADORES.Rv_Lista_Albumnes;
import com.dallenex.monedas.BaseDatos2;
import com.dallenex.monedas.POJOS.POJO_Colecciones;
import com.dallenex.monedas.R;

import java.util.ArrayList;
import java.util.List;

public class Frag_Colecciones extends Fragment {

    public List<POJO_Colecciones> lista_coleciones;
    /**
     * The view and adapter are static, so they point at whichever instance set them last and are
     * shared across instances.
     */
    public static RecyclerView rvListaColecciones;
    public static RecyclerView.Adapter adaptador;
    public LinearLayoutManager llm;
    int cantidad_coleccion1 = 0, cantidad_coleccion2 = 0, cantidad_coleccion3 = 0;
    String reverso, idioma;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_frag__colecciones, container, false);
        rvListaColecciones = v.findViewById(R.id.rv_lista_colecciones);
        llm = new LinearLayoutManager(getContext());
        rvListaColecciones.setLayoutManager(llm);
        obtenerPreferencias();
        LlenarListaColeeciones();
        return v;
    }

    private void CuentaMonedasColecciones() {
        BaseDatos2 bd2 = new BaseDatos2(getContext());
        SQLiteDatabase db2 = bd2.getReadableDatabase();
        Cursor cursor2 = db2.rawQuery("SELECT CANTIDAD FROM TMonedasColecciones" + idioma + " WHERE ID= '" + 1 + "'", null);
        if (cursor2.moveToFirst()) {
            cantidad_coleccion1 = cursor2.getInt(0);
        }
        Cursor cursor3 = db2.rawQuery("SELECT CANTIDAD FROM TMonedasColecciones" + idioma + " WHERE ID= '" + 1 + "'", null);
        if (cursor3.moveToFirst()) {
            cantidad_coleccion2 = cursor3.getInt(0);
        }
        Cursor cursor4 = db2.rawQuery("SELECT CANTIDAD FROM TMonedasColecciones" + idioma + " WHERE ID= '" + 1 + "'", null);
        if (cursor4.moveToFirst()) {
            cantidad_coleccion3 = cursor4.getInt(0);
        }
        bd2.close();
    }

    private void obtenerPreferencias() {
        SharedPreferences preferences = getActivity().getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
        String idio = preferences.getString("idioma", "");
        String verso = preferences.getString("reverso", "");
        if (idio.equals("EN")) {
            idioma = "EN";
        } else {
            idioma = "";
        }
        // Here an empty stored value gives "r" and any other value gives an empty suffix, the
        // opposite of the rule in Album.
        if (verso.equals("")) {
            reverso = "r";
        } else {
            reverso = "";
        }

    }



    private void LlenarListaColeeciones() {
        lista_coleciones = new ArrayList<>();
        BaseDatos2 bd1 = new BaseDatos2(getContext());
        SQLiteDatabase db1 = bd1.getReadableDatabase();
        // Reads the table without the idioma suffix, so the language preference does not change
        // which rows appear.
        Cursor cursor1 = db1.rawQuery("SELECT * FROM TMonedasColecciones", null);

        if (cursor1.moveToFirst()) {
            do {
                int id = cursor1.getInt(0);
                String title = cursor1.getString(1);
                String desc = cursor1.getString(2);
                int cantidad = cursor1.getInt(3);
                String campo = cursor1.getString(4);

                // The constructor takes cantidad second, ahead of title and desc, so its argument
                // order differs from the column order 0 to 4.
                lista_coleciones.add(new POJO_Colecciones(id, cantidad, title, desc, campo));

            } while (cursor1.moveToNext());
        }
        // The cursor and database can be closed before the adapter is built because every value
        // has already been copied into the list.
        cursor1.close();
        db1.close();
        adaptador = new Rv_Lista_Albumnes(lista_coleciones, getActivity());
        rvListaColecciones.setAdapter(adaptador);
    }

    @Override
    public void onResume() {
        // Rebuilding here replaces the static adapter with a new one holding the current database
        // rows.
        LlenarListaColeeciones();
        super.onResume();
    }


}

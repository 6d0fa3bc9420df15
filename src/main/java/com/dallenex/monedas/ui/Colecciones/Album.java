/*
 * Shows the coins of one collection in a three-column grid. onCreate reads the language and
 * reverse-image preferences and copies the collection id from the launching intent into the static
 * id_moneda. buscarColeecion then queries TMonedas for that collection, maps each row to a
 * POJO_Moneda and hands the list to a new RV_Adaptador_Detalle_Album. onResume runs the same query
 * again, so the grid is rebuilt from the database each time the activity comes to the foreground.
 */
package com.dallenex.monedas.ui.Colecciones;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallenex.monedas.ADAPTADORES.RV_Adaptador_Detalle_Album;
import com.dallenex.monedas.BaseDatos2;
import com.dallenex.monedas.POJOS.POJO_Moneda;
import com.dallenex.monedas.R;

import java.util.ArrayList;
import java.util.List;

public class
Album extends AppCompatActivity {
    public CardView cv;
    public List<POJO_Moneda> lista_moneda;
    public RecyclerView rvMiColeccion;
    public RecyclerView.Adapter adaptadorMiColeccion;
    public GridLayoutManager glmy;
    /**
     * Static, so every instance shares this value and it outlives the activity; an intent with no
     * extras leaves the previous id in place.
     */
    public static int id_moneda;
    public static final String nombre_base = "Monedas";
    int posicionRV = 1, pagina = 1;
    public static int posicionRvOnResume;
    String datoBuscar = "", reverso, idioma;
    EditText EtBuscar;
    LinearLayout llbotonesBuscar;
    CoordinatorLayout cl_main;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rv_detalle_colecciones);

        obtenerPreferencias();
        rvMiColeccion = findViewById(R.id.rv_detalle_colecciones_rv);

        glmy = new GridLayoutManager(this, 3);
        rvMiColeccion.setLayoutManager(glmy);
        // Must run before buscarColeecion, whose query filters on id_moneda.
        recogerExtras();
        buscarColeecion(id_moneda);

    }

    private void recogerExtras() {
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            // Bundle.getInt returns 0 when the extras exist but lack this key.
            id_moneda = extra.getInt("id_moneda");
        }
    }

    private void obtenerPreferencias() {
        SharedPreferences preferences = getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
        String idio = preferences.getString("idioma", "");
        String verso = preferences.getString("reverso", "");
        if (idio.equals("EN")) {
            idioma = "EN";
        } else {
            idioma = "";
        }
        // Only a stored "r" uses the reverse image suffix; without one the obverse is shown
        if (verso.equals("r")) {
            reverso = "r";
        } else {
            reverso = "";
        }

    }

    private void buscarColeecion(int id_coleccion) {
        lista_moneda = new ArrayList<>();
        BaseDatos2 bd = new BaseDatos2(Album.this);
        SQLiteDatabase db = bd.getReadableDatabase();
        // Clearing idioma here means the table name is always TMonedas, whatever language
        // preference was read.
        idioma = "";
        // Rows with the highest CANTIDAD come first, and ties are ordered by PAIS ascending.
        Cursor cursor = db.rawQuery("SELECT * FROM TMonedas" + idioma + " WHERE ID_COLECCIONES= '" + id_coleccion +
                "' ORDER BY  CANTIDAD DESC, PAIS ASC" , null);

        if (cursor.moveToFirst()) {
            do {
                // Columns are read by position from SELECT *, so these indices depend on the
                // column order of TMonedas.
                int id = cursor.getInt(0);
                String nombre = cursor.getString(1);
                String pais = cursor.getString(2);
                // Expects column 2 to be non-NULL. A non-empty country is joined to the name, e.g.
                // "1 peso" and "1950" give "1 peso - 1950".
                if (!pais.equals("")) {
                    pais = " - " + pais;
                }
                String material = cursor.getString(4);
                String valor = cursor.getString(6);
                int cantidad = cursor.getInt(12);
                 int ano = cursor.getInt(7);
                String imagen = cursor.getString(13);
                // The image name is imagen plus reverso, e.g. "abc" becomes "abcr" when reverso is
                // "r".
                lista_moneda.add(new POJO_Moneda(id, imagen + reverso, cantidad, nombre + pais, material, valor, ano));

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // Nothing in this class changes pagina from 1 or datoBuscar from empty before they reach
        // the adapter.
        adaptadorMiColeccion = new RV_Adaptador_Detalle_Album(lista_moneda, this, pagina, datoBuscar);

        rvMiColeccion.setAdapter(adaptadorMiColeccion);


    }

    private void iniciarObjetos(View view) {
        llbotonesBuscar = view.findViewById(R.id.lly_bus_año);
        llbotonesBuscar.setVisibility(View.GONE);

        EtBuscar = view.findViewById(R.id.et_buscar);
        EtBuscar.setVisibility(View.GONE);

    }

    @Override
    public void onResume() {
        // Reloads before super.onResume; on first launch this repeats the query already made in
        // onCreate.
        buscarColeecion(id_moneda);
        super.onResume();
    }
}

/*
 * Shows the coins the user owns, meaning local rows whose quantity is at least 1, in a
 * three-column grid. Above the grid it shows how many TMonedasAno rows have a positive OTRO1 value
 * and the sum of those values. Stored preferences choose the language table and a suffix for image
 * names, so they must be read before the grid is built. onCreateView and onResume both rebuild the
 * grid and recompute the totals, so changes made on other screens appear when the fragment returns
 * to the foreground.
 */
package com.dallenex.monedas.ui.MiColeccion;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallenex.monedas.ADAPTADORES.Rv_Adaptador;
import com.dallenex.monedas.BaseDatos2;
import com.dallenex.monedas.POJOS.POJO_Moneda;
import com.dallenex.monedas.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MiColeccion extends Fragment {


    /**
     * This is the scroll position used for the first build in onCreateView.
     */
    int posicionRV=1;
    /**
     * pagina and datoBuscar are passed unchanged to the adapter; here they stay fixed at 1 and "".
     */
    int pagina=1;
    int cantidadMonedas=0;
    int valorMonedas=0;
    EditText EtBuscar ;
    LinearLayout llbotonesBuscar;
    String idioma;
    String datoBuscar="";
    TextView ETcantidad, ETvalor;
    CoordinatorLayout cl_main;
    public GridLayoutManager glmy ;
    public static final String nombre_base = "Monedas";
    String reverso ;
    public CardView cv;
    public RecyclerView  rvMiColeccion ;
    public List<POJO_Moneda> lista_moneda;
    public RecyclerView.Adapter adaptadorMiColeccion;
    /**
     * The field is static, so its value outlives any single fragment instance; onResume scrolls
     * the rebuilt grid to it.
     */
    public static  int posicionRvOnResume;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View vista= inflater.inflate(R.layout.activity_main, container, false);


        // The preferences come first because idioma and reverso feed the query and the image
        // names; iniciarObjetos must run before CargarValor, which writes into those TextViews.
        obtenerPreferencias();
        iniciarObjetos(vista);
        CargarValor();

        rvMiColeccion= vista.findViewById(R.id.rv_monedas);

        glmy = new GridLayoutManager(getContext(),3);

        rvMiColeccion.setLayoutManager(glmy);




        buscarColeecion(posicionRV);


        return vista;
    }

    private void obtenerPreferencias(){
        SharedPreferences preferences= getActivity().getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);

        String str_idioma= preferences.getString("idioma","");
        String str_reverso= preferences.getString("reverso","");

        // The language value is appended to the table name, so "EN" reads TMonedasEN and any other
        // value reads TMonedas.
        if(str_idioma.equals("EN")) { idioma="EN"; } else{ idioma="";}
        // A "reverso" preference of "r" gives the suffix "r"; a missing or empty one gives no
        // suffix.
        if(str_reverso.equals("r")) {reverso="r";} else{reverso="";}
    }

    /*BUSCAR DE LA BASE DE DATOS*/
    private void buscarColeecion(int posicion) {

        lista_moneda = new ArrayList<>();

        /*BASE DE DATOS LOCAL*/
        BaseDatos2 BD = new BaseDatos2(getContext());
        SQLiteDatabase db = BD.getReadableDatabase();

        // Only owned coins are selected, sorted by collection first and by country within each
        // collection.
        String sql= "SELECT * FROM TMonedas" + idioma +" WHERE CANTIDAD>= '1'"+
                "ORDER BY  ID_COLECCIONES ASC, PAIS ASC";

        Cursor cursor = db.rawQuery(sql, null);

        if (cursor.moveToFirst()) {
            do {

                int id = cursor.getInt(0);
                String nombre = cursor.getString(1);
                String pais = cursor.getString(2);
                // A non-empty country is joined as "nombre - pais". An empty one leaves the
                // name alone.
                if(!pais.equals("")){ pais=" - "+pais; }
                String material = cursor.getString(4);
                String valor = cursor.getString(6);
                int cantidad = cursor.getInt(12);
                int ano = cursor.getInt(7);
                String imagen = cursor.getString(13);


                // The suffix from the preferences is appended to the image name.
                lista_moneda.add(new POJO_Moneda(id, imagen+reverso, cantidad , nombre + pais ,
                        material, valor, ano));

            }

            while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        // A new adapter is built over a new list on every call, so each rebuild replaces the whole
        // grid.
        adaptadorMiColeccion = new Rv_Adaptador(lista_moneda, getActivity(), pagina ,datoBuscar);

        rvMiColeccion.setAdapter(adaptadorMiColeccion);
        rvMiColeccion.scrollToPosition(posicion);





    }/*FIN LLENADO*/


    /**
     * Counts the rows with a positive OTRO1 and sums that column as int; for example the values 5,
     * 0 and 12 give a count of 2 and a value of 17.
     */
    private void CargarValor() {

        cantidadMonedas=0;
        valorMonedas=0;

        BaseDatos2 BD = new BaseDatos2(getContext());
        SQLiteDatabase db = BD.getReadableDatabase();

        String sql1= "SELECT OTRO1 FROM TMonedasAno" +
                " WHERE OTRO1>"+ 0;

        Cursor cursor = db.rawQuery(sql1, null);

        if (cursor.moveToFirst()) {
            do {
                cantidadMonedas=cantidadMonedas+1;
                valorMonedas=cursor.getInt(0)+valorMonedas;

            }

            while (cursor.moveToNext());

        }
        cursor.close();
        db.close();

        /*FORMATEAR CANTIDAD*/
        DecimalFormat formateador = new DecimalFormat("###,###.##");
        String cantidad=formateador.format(Integer.valueOf(cantidadMonedas));
        String valor=formateador.format(Integer.valueOf(valorMonedas));

        ETcantidad.setText(cantidad);
        ETvalor.setText(valor);

    }/*CARGAR EL VALOR*/

    private void iniciarObjetos(View vista) {

        llbotonesBuscar= vista.findViewById(R.id.lly_bus_año );
        llbotonesBuscar.setVisibility(View.GONE);

        EtBuscar=vista.findViewById(R.id.et_buscar);
        EtBuscar.setVisibility(View.GONE);

        ETcantidad = vista.findViewById(R.id.tv_main_cantidad);
        ETvalor = vista.findViewById(R.id.tv_main_valor);
    }



    /**
     * This also runs right after onCreateView, so the grid and the totals are rebuilt on every
     * return to the foreground.
     */
    @Override
    public void onResume() {

        buscarColeecion(posicionRvOnResume);
        CargarValor();

        super.onResume();
    }
}

/*
 * Second tab: lists the owned copies of the current coin, which are the TMonedasAno rows whose
 * ID_MONEDA equals Detalles.id_moneda_detalles, and adds, edits or removes them. Adding a copy
 * writes the new count to CANTIDAD in both TMonedas and TMonedasEN, inserts a TMonedasAno row, and
 * raises the coin's collection count in TMonedasColecciones. The list is then rebuilt from the
 * database. The static methods take an Activity rather than using this fragment's context, so they
 * run without a fragment instance. Detalles.cantidad_moneda_detalles is the running count kept
 * alongside the stored CANTIDAD.
 */
package com.dallenex.monedas.ui.Detalles;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallenex.monedas.ADAPTADORES.RV_Adapter_MisMonedas;
import com.dallenex.monedas.BaseDatos2;
import com.dallenex.monedas.POJOS.POJO_MONEDA_LISTA;
import com.dallenex.monedas.R;

import java.util.ArrayList;
import java.util.List;

public class FragTab2 extends Fragment {

    Button btn_agregar_cantidad;
    public RecyclerView.Adapter adaptador;

    TextView precio_moneda;
    TextView detalle_moneda;

    Button btn_restar_cantidad;

    public RecyclerView rv;
    public LinearLayoutManager llm;
    List<POJO_MONEDA_LISTA> listaNueva;

    LinearLayout lly_sin_monedas;

    Spinner spinner;
    TextView agregar;
    int calidad =1;

    public FragTab2() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {



        View view = inflater.inflate(R.layout.fragment_frag_tab2, container, false);
        SetupViews(view);
        LlenarDatosAno(Detalles.id_moneda_detalles);

        btn_agregar_cantidad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                String det = detalle_moneda.getText().toString();

                // An empty detail is replaced by "-----", so this button never stores an empty
                // ANO.
                if(det.equals(""))
                {
                    det="-----";
                }

                // The new total is the shared count plus one. AgregarMovimiento raises the shared
                // count once the copy is saved, so the next add or delete starts from it.
                AgregarMovimiento(Detalles.cantidad_moneda_detalles+1, Detalles.id_moneda_detalles,det,precio_moneda.getText().toString(),calidad);
                LlenarDatosAno(Detalles.id_moneda_detalles);
            }

        });

        return view;
    }

    private void SetupViews(View view)
    {
        btn_agregar_cantidad = (Button) view.findViewById(R.id.btn_agregar_cantidad);
        detalle_moneda = (EditText) view.findViewById(R.id.et_detalle_moneda_captura_detalle);
        precio_moneda = (EditText) view.findViewById(R.id.et_detalle_moneda_captura_valor);
        spinner = (Spinner) view.findViewById(R.id.sp_detalle_moneda_captura_calidad);

        rv = (RecyclerView) view.findViewById(R.id.rv_detelle_moneda_anos);

        llm = new LinearLayoutManager(getContext());
        rv.setLayoutManager(llm);
        lly_sin_monedas = (LinearLayout) view.findViewById(R.id.ly_no_tienes_monedas);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(), R.array.calidad_array, android.R.layout.simple_spinner_item);

        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        spinner.setAdapter(adapter);
        // Index 3, the fourth entry of calidad_array, is preselected.
        spinner.setSelection(3);
    }

    public void AgregarMovimiento(int cantidad, int idmoneda, String ano,String valor,int calidad)
    {
        // Abrir base de datos
        BaseDatos2 gestor = new BaseDatos2(getContext());
        SQLiteDatabase BaseDatos = gestor.getWritableDatabase();

        ContentValues reg = new ContentValues();
        ContentValues reg2 = new ContentValues();

        // An empty price becomes 0. A negative price, or text that is not a whole number such as
        // "2.5", returns before anything is written.
        if(valor.equals(""))
        {
            valor="0";
        }

        try
        {
            if(Integer.valueOf(valor)<0)
            {
                BaseDatos.close();
                return;
            }
        }
        catch (NumberFormatException e)
        {
            BaseDatos.close();
            return;
        }
        // The shared count changes only after the price check passes, so a rejected price leaves
        // the count and every table untouched.
        Detalles.cantidad_moneda_detalles = cantidad;

        // The same count is written to both language tables, so either table gives the same
        // CANTIDAD for this coin.
        reg.put("CANTIDAD",cantidad);
        BaseDatos.update("TMonedas", reg,"ID=?", new String[]{""+idmoneda});
        BaseDatos.update("TMonedasEN", reg,"ID=?", new String[]{""+idmoneda});

        reg2.put("ID_MONEDA",idmoneda);
        reg2.put("ANO",ano);
        // For an ArrayAdapter the selected item id is its position, so CALIDAD stores the spinner
        // index.
        reg2.put("CALIDAD",spinner.getSelectedItemId());
        // The price is stored as an integer; an empty entry was already turned into 0.
        reg2.put("OTRO1",Integer.valueOf(valor));
        BaseDatos.insert("TMonedasAno",null,reg2);

        // Opens its own connection and runs before this connection is closed.
        AgregarMovimientoColeccion(idmoneda);

        BaseDatos.close();
    }

    private void AgregarMovimientoColeccion(int id)
    {

        BaseDatos2 gestor = new BaseDatos2(getContext());
        SQLiteDatabase base_datos = gestor.getReadableDatabase();

        Cursor buscar_id_coleccion = base_datos.rawQuery("SELECT ID_COLECCIONES FROM TMonedas WHERE ID= '"+id+"'", null);

        // If no TMonedas row matches, or the collection row is missing, nothing is written.
        if(buscar_id_coleccion.moveToFirst())
        {
            int id_coleccion_encontrado = buscar_id_coleccion.getInt(0);

            // Solo si la moneda pertenece a una colección
            if(id_coleccion_encontrado>=1)
            {
                Cursor buscar_cantidad = base_datos.rawQuery("SELECT CANTIDAD FROM TMonedasColecciones WHERE ID= '"+id_coleccion_encontrado+"'", null);

                if (buscar_cantidad.moveToFirst())
                {
                    int cantidad_encontrado = buscar_cantidad.getInt(0);
                    // Example: a collection count of 4 is stored as 5.
                    cantidad_encontrado++;

                    ContentValues reg = new ContentValues();

                    reg.put("CANTIDAD",cantidad_encontrado);
                    base_datos.update("TMonedasColecciones", reg,"ID=?", new String[]{""+id_coleccion_encontrado});
                }
                buscar_cantidad.close();
            }
        }
        buscar_id_coleccion.close();
        base_datos.close();
    }



    private void LlenarDatosAno(int id)
    {
        BaseDatos2 gestor = new BaseDatos2(getContext());
        SQLiteDatabase BaseDatos = gestor.getWritableDatabase();

        // Only rows for this coin are read, sorted by ANO. The list is rebuilt from scratch on
        // each call.
        Cursor anos = BaseDatos.rawQuery("SELECT * FROM TMonedasAno WHERE ID_MONEDA =" + id +" ORDER BY ANO", null);
        listaNueva = new ArrayList<>();

        if(anos.moveToFirst()==true)
        {
            do
            {
                // Columns are read by position: 0 is the row id, 2 the year text, 3 the price and
                // 5 the quality. Columns 1 and 4 are not read.
                int idano = anos.getInt(0);
                String ano = anos.getString(2);
                int precio = anos.getInt(3);
                int calidad = anos.getInt(5);

                // Each item gets the current shared count and the coin id along with its own row
                // values.
                listaNueva.add(new POJO_MONEDA_LISTA(idano, precio,ano,Detalles.cantidad_moneda_detalles,id,calidad));
                lly_sin_monedas.setVisibility(View.GONE);

            }while (anos.moveToNext());
        }
        else
        {
            // The empty-state layout is shown only when no row matched; any matched row hides it.
            lly_sin_monedas.setVisibility(View.VISIBLE);
        }
        anos.close();
        BaseDatos.close();



        // A new adapter replaces the previous one on every call, which is how the list refreshes
        // after an add.
        adaptador = new RV_Adapter_MisMonedas(listaNueva,getActivity());

        rv.setAdapter(adaptador);

    }

    public static void EliminarMoneda(int idano, Activity context, int posicion, int idmoneda)
    {
        BaseDatos2 gestor = new BaseDatos2(context);
        SQLiteDatabase BaseDatos = gestor.getWritableDatabase();

        ContentValues reg = new ContentValues();

        // The stored count drops by one but not below 0, so 3 becomes 2 and 0 stays 0.
        if(Detalles.cantidad_moneda_detalles>=1)
        {
            reg.put("CANTIDAD",Detalles.cantidad_moneda_detalles-1);
        }
        else
        {
            reg.put("CANTIDAD",Detalles.cantidad_moneda_detalles);
        }

        BaseDatos.update("TMonedas", reg,"ID=?", new String[]{""+idmoneda});
        BaseDatos.update("TMonedasEN", reg,"ID=?", new String[]{""+idmoneda});


        // Deletes a single copy by its TMonedasAno row id. This method does not touch the
        // collection count; EliminarMovimientoColeccion handles it separately.
        BaseDatos.delete("TMonedasAno","ID="+idano,null);

        Detalles.cantidad_moneda_detalles=Detalles.cantidad_moneda_detalles-1;


        BaseDatos.close();
    }

    public static void EliminarMovimientoColeccion(int idmonedita, Activity activity)
    {
        BaseDatos2 gestor = new BaseDatos2(activity);
        SQLiteDatabase base_datos = gestor.getReadableDatabase();

        Cursor buscar_id_coleccion = base_datos.rawQuery("SELECT ID_COLECCIONES FROM TMonedas WHERE ID= '"+idmonedita+"'", null);

        if(buscar_id_coleccion.moveToFirst())
        {
            int id_coleccion_encontrado = buscar_id_coleccion.getInt(0);

            // Solo si la moneda pertenece a una colección
            if(id_coleccion_encontrado>=1)
            {
                Cursor buscar_cantidad = base_datos.rawQuery("SELECT CANTIDAD FROM TMonedasColecciones WHERE ID= '"+id_coleccion_encontrado+"'", null);

                if (buscar_cantidad.moveToFirst())
                {
                    int cantidad_encontrado = buscar_cantidad.getInt(0);

                    // The count drops only when it is at least 1. At 0 the row is still rewritten
                    // with 0.
                    if (cantidad_encontrado>=1)
                    {
                        cantidad_encontrado--;
                    }

                    ContentValues reg = new ContentValues();

                    reg.put("CANTIDAD",cantidad_encontrado);
                    base_datos.update("TMonedasColecciones", reg,"ID=?", new String[]{""+id_coleccion_encontrado});
                }
                buscar_cantidad.close();
            }
        }
        buscar_id_coleccion.close();
        base_datos.close();
    }

    /**
     * idano is the TMonedasAno row id. This overwrites ANO, OTRO1 (the price) and CALIDAD of that
     * one row and leaves every count unchanged.
     */
    public static void ActualizarMoneda(int idano,String ano,int otro1,Activity context, int calidad)
    {
        // Abrir base de datos
        BaseDatos2 gestor = new BaseDatos2(context);
        SQLiteDatabase BaseDatos = gestor.getWritableDatabase();

        ContentValues reg = new ContentValues();


        // Single bound argument for the "ID=?" clause.
        String[] datos = new String[] {String.valueOf(idano)};

        reg.put("ANO",ano);
        reg.put("OTRO1",otro1);
        reg.put("CALIDAD",calidad);


        BaseDatos.update("TMonedasAno",reg,"ID=?",datos);

        BaseDatos.close();
    }
}

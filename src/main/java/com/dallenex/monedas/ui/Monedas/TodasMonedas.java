/*
 * Shows the coin catalogue from the local SQLite database as a three-column grid, listed by year
 * range, by the owned-coin collection or by a free-text search. onCreateView reads preferences and
 * the launching intent's extras, may call the price sync and show a one-time notice, then loads
 * the page or search the extras name before it wires up the search field and the six year buttons.
 * Every load builds a new POJO_Moneda list from a TMonedas query, whose table name carries the
 * idioma suffix, binds a new Rv_Adaptador and scrolls to a 1-based position. The fields pagina and
 * datoBuscar carry the current page and term between loads, and onResume repeats the load from the
 * static search term and MiColeccion's saved position.
 */
package com.dallenex.monedas.ui.Monedas;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dallenex.monedas.ADAPTADORES.Rv_Adaptador;
import com.dallenex.monedas.BaseDatos2;
import com.dallenex.monedas.Configuracion.Subir_Firebase;
import com.dallenex.monedas.POJOS.POJO_Moneda;
import com.dallenex.monedas.R;
import com.dallenex.monedas.ui.MiColeccion.MiColeccion;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TodasMonedas extends Fragment {


    /**
     * Name of both the bundled asset and the database file that deployDatabase writes into the
     * app's databases directory.
     */
    public static final String nombre_base = "Monedas";

    /**
     * Each load builds a new list and hands it to a new adapter, so an adapter never sees rows
     * from a later load.
     */
    public List<POJO_Moneda> lista_moneda;
    public RecyclerView rv;

    public GridLayoutManager glmy;
    public LinearLayoutManager llm;

    public RecyclerView.Adapter adaptador;

    public FloatingActionButton btn;

    public CardView cv;

    /**
     * One-based grid position. A load scrolls to posicionRV - 1, so 1 means the top. The
     * "posicion2" extra overrides it.
     */
    int posicionRV = 1;

    /**
     * Current list: 1 to 6 select the year ranges in button order, and 7 selects the collection.
     * Each new adapter receives this value.
     */
    int pagina = 1;

    /**
     * Current search term. Year-range loads set it to null, onCreateView turns null into "", and a
     * non-empty value means search mode.
     */
    String datoBuscar = "";

    LinearLayout llbotonesBuscar;

    /**
     * idioma is appended to the table name, so "EN" queries TMonedasEN and "" queries TMonedas.
     */
    String idioma, reverso, sincronizar_precios, alerta;

    Button btn_1600, btn_1700, btn_1800,btn_1900,btn_2000,btn_2001;

    EditText EtBuscar;

    /**
     * Static, so every instance shares them. Each year button stores its page number and position
     * 1 here.
     */
    public static  int paginaTodasMonedas_onResume,posicionTodasMonedas_onResume;

    /**
     * Search term that onResume repeats. onCreateView copies datoBuscar into it, and clearing the
     * field resets it to "".
     */
    public static String valorBuscar_OnResumume;

    LinearLayout llValor;

    CoordinatorLayout cl_main;


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_main, container, false);
        EtBuscar= view.findViewById(R.id.et_buscar);

        // Preferences must be read before any query, because every load uses idioma and reverso.
        // recogerExtras then replaces the default page and position.
        obtenerPreferencias();
        iniciarObjetos(view);
        recogerExtras();



        // "si" is also the default when the preference is unset, so the sync call runs on every
        // onCreateView unless another value is stored.
        if (sincronizar_precios.equals("si")){

            Subir_Firebase.Actualizar_Firebase(getContext());

        }


        // alerta defaults to "si" and is stored as "no" below, so this block runs only until
        // something writes "si" again.
        if (alerta.equals("si")){

            PonerTodos3();

            // The Ok button has an empty handler, so it only dismisses the dialog.
            AlertDialog.Builder builder =new AlertDialog.Builder(getActivity());
            builder.setTitle("Aviso");
            builder.setMessage("La sincronizacion de precios esta activada, si no desea sincronizar los precios deshabilitela en el menu CONFIGURACION")
                    .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });

            SharedPreferences preferencias = getActivity().getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);

            SharedPreferences.Editor editor = preferencias.edit();
            editor.putString("alerta", "no");
            // commit writes synchronously, so "no" is saved before the dialog appears.
            editor.commit();

            builder.show();


        }



        rv = view.findViewById(R.id.rv_monedas);



        llm = new LinearLayoutManager(getContext());
        glmy = new GridLayoutManager(getContext(), 3);


        // The grid has three columns per row.
        rv.setLayoutManager(glmy);



        if (datoBuscar == null) {
            datoBuscar = "";
        }
        // A new catalogue resumes its own search, not one that Detalles saved for an earlier one.
        valorBuscar_OnResumume = datoBuscar;
        // The text is set before the watcher is attached below, so filling the field here does not
        // start a search by itself.
        EtBuscar.setText(datoBuscar);

        if (datoBuscar.equals("")) {
            cargarPagina(pagina,posicionRV);
            // A bundle without a "pagina" key yields 0. cargarPagina(0, ...) matches no case, so
            // this falls back to the first page at the top, and keeps it for onResume.
            if (pagina==0){
                pagina = 1;
                cargarPagina(1,1);
            }
        } else {
            // A term from the extras opens the fragment in search mode, with the year buttons
            // hidden.
            buscarEnLista(datoBuscar,posicionRV);
            llbotonesBuscar.setVisibility(View.GONE);
        }

        // The query runs again on every edit. Typing "19" searches "%1%" and then "%19%".
        EtBuscar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                String texto_buscar = EtBuscar.getText().toString();

                // Clearing the field leaves search mode, shows the year buttons and the grid (hidden
                // by a search with no match) again and loads the first range from the top.
                if (texto_buscar.equals("")) {
                    datoBuscar = null;
                    valorBuscar_OnResumume="";
                    pagina = 1;
                    llbotonesBuscar.setVisibility(View.VISIBLE);
                    rv.setVisibility(View.VISIBLE);
                    buscarPorAño1600(1);
                    foco_boton();
                    btn_1600.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));

                } else {
                    // Each change searches from the position received in the extras, and the year
                    // buttons stay hidden while any text remains.
                    buscarEnLista(texto_buscar,posicionRV);
                    llbotonesBuscar.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Each year button stores its page in the static resume fields and sets pagina before
        // loading, so the new adapter receives the new page. The list starts at position 1, then
        // foco_boton clears all highlights and the button colours its own text.
        btn_1600.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                paginaTodasMonedas_onResume=1;
                posicionTodasMonedas_onResume=1;

                pagina = 1;
                // pagina is 1 here, so it also serves as scroll position 1, the top.
                buscarPorAño1600(pagina);
                foco_boton();
                btn_1600.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            }
        });

        // Same steps as the 1600 button, with page 2 and the 1600–1700 query.
        btn_1700.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                paginaTodasMonedas_onResume=2;
                posicionTodasMonedas_onResume=1;

                pagina = 2;
                buscarPorAño1700(1);
                foco_boton();
                btn_1700.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            }
        });

        btn_1800.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                paginaTodasMonedas_onResume=3;
                posicionTodasMonedas_onResume=1;

                pagina = 3;
                buscarPorAño1800(1);
                foco_boton();
                btn_1800.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            }
        });

        btn_1900.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paginaTodasMonedas_onResume=4;
                posicionTodasMonedas_onResume=1;

                pagina = 4;
                buscarPorAño1900(1);
                foco_boton();
                btn_1900.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            }
        });

        btn_2000.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paginaTodasMonedas_onResume=5;
                posicionTodasMonedas_onResume=1;

                pagina = 5;
                buscarPorAño2000(1);
                foco_boton();
                btn_2000.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            }
        });

        btn_2001.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                paginaTodasMonedas_onResume=6;
                posicionTodasMonedas_onResume=1;

                pagina = 6;
                buscarPorAño2001(1);
                foco_boton();
                btn_2001.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            }
        });



        return view;

    }

    /**
     * Sets CALIDAD to 3 in every TMonedasAno row, but only when the ordered select finds at least
     * one row. The select only tests that the table has rows, so an empty table is left alone. Any
     * exception is caught and dropped, so onCreateView goes on.
     */
    private void PonerTodos3() {

        try{

            BaseDatos2 baseDatos = new BaseDatos2(getContext());
            SQLiteDatabase BaseDatos = baseDatos.getWritableDatabase();

            String sql = "SELECT * FROM TMonedasAno ORDER BY ANO";

            Cursor consulta = BaseDatos.rawQuery(sql, null);

            if (consulta.moveToFirst()) {

                ContentValues act_moneda = new ContentValues();
                act_moneda.put("CALIDAD", 3);
                // A null where clause makes the update apply to every row of the table.
                BaseDatos.update("TMonedasAno", act_moneda, null, null);

            }
            consulta.close();
            BaseDatos.close();
        }catch (Exception e){

        }


    }



    /**
     * Sets the default locale and the resources' configuration to English when the device language
     * is "en" in any letter case, and to Spanish for any other language.
     */
    private void validarIdioma() {

        Locale locale;
        Configuration config;

        if (Locale.getDefault().getLanguage().equalsIgnoreCase("EN")) {
            locale = new Locale("en", "EN");
            Locale.setDefault(locale);
            config = new Configuration();
            config.locale = locale;

            getContext().getResources().updateConfiguration(config, getContext().getResources().getDisplayMetrics());

        } else {
            locale = new Locale("es", "ES");
            Locale.setDefault(locale);
            config = new Configuration();
            config.locale = locale;
            getContext().getResources().updateConfiguration(config, getContext().getResources().getDisplayMetrics());
        }
    }

    /**
     * idioma becomes "EN" only when the stored value is exactly "EN"; anything else gives "".
     * reverso is "r" when the "reverso" preference is "r" (the obverse switch off), and "" while it
     * is unset or empty. For example, image "abc" then becomes "abcr".
     */
    private void obtenerPreferencias() {

        SharedPreferences preferencias = getActivity().getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);

        sincronizar_precios= preferencias.getString("sincronizar", "si");
        alerta = preferencias.getString("alerta", "si");


        String idioma_pref = preferencias.getString("idioma", "");
        String reverso_pref = preferencias.getString("reverso", "");


        if (idioma_pref.equals("EN")) {
            idioma = "EN";
        } else {
            idioma = "";
        }

        if (reverso_pref.equals("r")) {
            reverso = "r";
        } else {
            reverso = "";
        }

    }

    /**
     * Finds the year-button row and its six buttons, which must exist before cargarPagina or
     * foco_boton colours them. EtBuscar is looked up in onCreateView instead.
     */
    private void iniciarObjetos(View view) {

        llbotonesBuscar = view.findViewById(R.id.lly_bus_año);

        btn_1600 = view.findViewById(R.id.btn_bus_1600);
        btn_1700 = view.findViewById(R.id.btn_bus_1700);
        btn_1800 = view.findViewById(R.id.btn_bus_1800);

        btn_1900 = view.findViewById(R.id.btn_bus_1900);
        btn_2000 = view.findViewById(R.id.btn_bus_2000);
        btn_2001 = view.findViewById(R.id.btn_bus_2001);

        llValor   = view.findViewById(R.id.lly_valor);

        // The lly_valor row stays hidden in this fragment.
        llValor.setVisibility(View.GONE);

    }


    /**
     * Maps a page number to its load. Pages 1 to 6 run a year-range query at the given position
     * and highlight the matching button after foco_boton has cleared all six. Page 7 loads the
     * collection without a highlight, and any other number leaves the grid as it was. For example,
     * cargarPagina(3, 10) lists the 1700–1800 coins and scrolls to index 9.
     */
    public void cargarPagina( int pagina_,int posicionRV_) {
        switch (pagina_) {
            case 1:
                buscarPorAño1600(posicionRV_);
                foco_boton();
                btn_1600.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                break;
            case 2:
                buscarPorAño1700(posicionRV_);
                foco_boton();
                btn_1700.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                break;
            case 3:
                buscarPorAño1800(posicionRV_);
                foco_boton();
                btn_1800.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                break;
            case 4:
                buscarPorAño1900(posicionRV_);
                foco_boton();
                btn_1900.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                break;
            case 5:
                buscarPorAño2000(posicionRV_);
                foco_boton();
                btn_2000.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                break;
            case 6:
                buscarPorAño2001(posicionRV_);
                foco_boton();
                btn_2001.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                break;
            case 7:
                buscarColeecion(posicionRV_);
                break;

        }
    }

    /**
     * Copies the bundled asset named by nombre_base into the app's databases directory, creating
     * the directory first. It moves 1024 bytes at a time until read reports end of stream.
     * FileOutputStream truncates an existing file, so any database already at that path is
     * replaced.
     */
    private void deployDatabase() throws IOException {

        // asignamos donde tendremos la base en nuestro movil
        String ruta = "/data/data/" + getActivity().getApplicationContext().getPackageName() + "/databases/";
        File file = new File(ruta);

        // si la ruta no existe la creamos
        if (!file.exists()) {
            file.mkdirs();
        }

        InputStream inputStream = getActivity().getAssets().open(nombre_base); // abrimos el archivo de base de datos

        String outFileName = ruta + nombre_base; // ruta de la base de datos en el dispositivo

        OutputStream outputStream = new FileOutputStream(outFileName);// se abre el outputstream



        byte[] buffer = new byte[1024]; // búfer de transferencia de bytes

        int length;

        while ((length = inputStream.read(buffer)) > 0) {

            outputStream.write(buffer, 0, length);

        }

        outputStream.flush();
        outputStream.close();
        inputStream.close();
    }


    /**
     * Searches five text columns for any row that contains the term, then rebinds the grid. For
     * example, "1900" becomes "%1900%" and matches a year of 1900 or a name containing it.
     * SQLite's LIKE ignores ASCII case, so "peso" also matches "Peso".
     */
    private void buscarEnLista(String buscar,int posicionRV_) {

        lista_moneda = new ArrayList<>();

        BaseDatos2 BaseDatos = new BaseDatos2(getContext());

        SQLiteDatabase leer = BaseDatos.getReadableDatabase();

        String cantidad=null;

        // Only these two spellings bind "1", which makes CANTIDAD LIKE '1' also return coins with
        // quantity 1. Any other term leaves cantidad null, and String.valueOf turns that into the
        // text "null", so "COLECCION" binds "null" for that column.
        if (buscar.equals("coleccion") || buscar.equals("Coleccion")){
            cantidad = "1";
        }

        String sql = "SELECT * FROM TMonedas"+idioma+" WHERE NOMBRE LIKE ? OR PAIS LIKE ?" +
                " OR ANO_FAB LIKE ? OR MK LIKE ?" +
                " OR MATERIAL LIKE ? OR CANTIDAD LIKE ?";

        // The pattern wraps the term in %, so any substring matches. A % or _ the user types also
        // acts as a wildcard.
        String patron = "%" + buscar + "%";

        Cursor consulta = leer.rawQuery(sql, new String[]{patron, patron, patron, patron, patron, String.valueOf(cantidad)});

        if (consulta.moveToFirst()) {
            do {

                // Columns are read by index from SELECT *, so the table's column order must stay
                // fixed: 0 id, 1 name, 2 country, 4 material, 6 value, 7 year, 12 quantity, 13
                // image.
                int id = consulta.getInt(0);
                String nombre = consulta.getString(1);
                String pais = consulta.getString(2);

                // The country becomes a " - " suffix on the name, so "Real" with country "X" shows
                // "Real - X". An empty country adds nothing.
                if (!pais.equals("")) {
                    pais = " - " + pais;
                }

                String material = consulta.getString(4);
                String valor = consulta.getString(6);
                int cant = consulta.getInt(12);
                int ano = consulta.getInt(7);
                String imagen = consulta.getString(13);

                lista_moneda.add(new POJO_Moneda(id, imagen+reverso, cant, nombre + pais, material, valor, ano));

            } while (consulta.moveToNext());
        } else {
            lista_moneda.clear();

            // With no match the grid is hidden instead of getting an empty adapter. Clearing the
            // field, or a later search that matches, makes it visible again.
            rv.setVisibility(View.INVISIBLE);

        }
        // The cursor is tested again so that the new adapter is bound only when rows were found.
        // The adapter receives the current pagina and the raw term.
        if (consulta.moveToFirst()) {
            rv.setVisibility(View.VISIBLE);
            adaptador = new Rv_Adaptador(lista_moneda, getActivity(), pagina, buscar);
            rv.setAdapter(adaptador);
            // Positions are 1-based, so position 1 scrolls to index 0.
            rv.scrollToPosition(posicionRV_-1);

        }
        consulta.close();
        leer.close();


    }

    /**
     * Lists the coins whose CANTIDAD equals '1', scrolled to the given 1-based position. The field
     * is emptied first, and the existing note below explains the watcher that this triggers.
     */
    private void buscarColeecion(int posicionRV_) {
        datoBuscar = "";
        EtBuscar.setText(datoBuscar);
        // Emptying the field fires the watcher, which loads the first range and highlights its
        // button. The collection keeps its own page, no highlight and the empty search term.
        pagina = 7;
        datoBuscar = "";
        foco_boton();
        lista_moneda = new ArrayList<>();

        BaseDatos2 BaseDatos = new BaseDatos2(getContext());

        SQLiteDatabase leer = BaseDatos.getReadableDatabase();

        String sql = "SELECT * FROM TMonedas"+idioma+" WHERE CANTIDAD= '1'";

        Cursor consulta = leer.rawQuery(sql, null);

        if (consulta.moveToFirst()) {
            do {

                int id = consulta.getInt(0);
                String nombre = consulta.getString(1);
                String pais = consulta.getString(2);
                if (!pais.equals("")) {
                    pais = " - " + pais;
                }
                String material = consulta.getString(4);
                String valor = consulta.getString(6);
                int cant = consulta.getInt(12);
                int ano = consulta.getInt(7);
                String imagen = consulta.getString(13);

                lista_moneda.add(new POJO_Moneda(id, imagen+reverso, cant, nombre + pais, material, valor, ano));
            } while (consulta.moveToNext());
        }
        consulta.close();
        leer.close();

        // The collection adapter receives page 7 and an empty term.
        adaptador = new Rv_Adaptador(lista_moneda, getActivity(), pagina, datoBuscar);
        rv.setAdapter(adaptador);

        rv.scrollToPosition(posicionRV_-1);

    }

    /**
     * Loads coins dated up to 1600, with no lower bound. The five loaders below repeat the same
     * steps with other bounds: reset datoBuscar to null, read each row by column index, bind a new
     * adapter with the current pagina and scroll.
     */
    private void buscarPorAño1600(int posicionRV_) {

        lista_moneda = new ArrayList<>();

        BaseDatos2 BaseDatos = new BaseDatos2(getContext());

        SQLiteDatabase leer = BaseDatos.getWritableDatabase();

        // A null term marks that search mode is left, and the adapter receives that null as its
        // term.
        datoBuscar = null;

        String sql = "SELECT * FROM TMonedas"+idioma+" WHERE ANO_FAB<=1600";

        Cursor consulta = leer.rawQuery(sql, null);


        if (consulta.moveToFirst()) {
            do {

                int id = consulta.getInt(0);
                String nombre = consulta.getString(1);
                String pais = consulta.getString(2);
                if (!pais.equals("")) {
                    pais = " - " + pais;
                }
                String material = consulta.getString(4);
                String valor = consulta.getString(6);
                int cant = consulta.getInt(12);
                int ano = consulta.getInt(7);
                String imagen = consulta.getString(13);


                lista_moneda.add(new POJO_Moneda(id, imagen+reverso, cant, nombre + pais, material, valor, ano));
            } while (consulta.moveToNext());
        }
        consulta.close();
        leer.close();

        adaptador = new Rv_Adaptador(lista_moneda, getActivity(), pagina, datoBuscar);
        rv.setAdapter(adaptador);
        // Scrolls by the same 1-based rule, so position 1 shows the top.
        rv.scrollToPosition(posicionRV_-1);
    }

    private void buscarPorAño1700(int posicionRV_) {

        lista_moneda = new ArrayList<>();

        BaseDatos2 BaseDatos = new BaseDatos2(getContext());

        SQLiteDatabase leer = BaseDatos.getReadableDatabase();

        datoBuscar = null;

        // Both bounds are inclusive, and neighbouring ranges share their end years. A coin dated
        // exactly 1700 is listed under both page 2 and page 3.
        String sql = "SELECT * FROM TMonedas" + idioma + " WHERE ANO_FAB>=1600 AND ANO_FAB<=1700";

        Cursor consulta = leer.rawQuery(sql, null);

        if (consulta.moveToFirst()) {
            do {

                int id = consulta.getInt(0);
                String nombre = consulta.getString(1);
                String pais = consulta.getString(2);
                if (!pais.equals("")) {
                    pais = " - " + pais;
                }
                String material = consulta.getString(4);
                String valor = consulta.getString(6);
                int cant = consulta.getInt(12);
                int ano = consulta.getInt(7);
                String imagen = consulta.getString(13);


                lista_moneda.add(new POJO_Moneda(id, imagen+reverso, cant, nombre + pais, material, valor, ano));
            } while (consulta.moveToNext());
        }
        consulta.close();
        leer.close();

        adaptador = new Rv_Adaptador(lista_moneda, getActivity(), pagina, datoBuscar);
        rv.setAdapter(adaptador);
        rv.scrollToPosition(posicionRV_-1);

    }

    private void buscarPorAño1800(int posicionRV_) {

        lista_moneda = new ArrayList<>();

        BaseDatos2 BaseDatos = new BaseDatos2(getContext());

        SQLiteDatabase leer = BaseDatos.getReadableDatabase();

        datoBuscar = null;

        // Third range, 1700 to 1800 inclusive. A coin from 1800 also appears on page 4.
        String sql = "SELECT * FROM TMonedas" + idioma + " WHERE ANO_FAB>=1700 AND ANO_FAB<=1800";

        Cursor consulta = leer.rawQuery(sql, null);

        if (consulta.moveToFirst()) {
            do {


                int id = consulta.getInt(0);
                String nombre = consulta.getString(1);
                String pais = consulta.getString(2);
                if (!pais.equals("")) {
                    pais = " - " + pais;
                }
                String material = consulta.getString(4);
                String valor = consulta.getString(6);
                int cant = consulta.getInt(12);
                int ano = consulta.getInt(7);
                String imagen = consulta.getString(13);


                lista_moneda.add(new POJO_Moneda(id, imagen+reverso, cant, nombre + pais, material, valor, ano));
            } while (consulta.moveToNext());
        }
        consulta.close();
        leer.close();

        adaptador = new Rv_Adaptador(lista_moneda, getActivity(),pagina, datoBuscar);
        rv.setAdapter(adaptador);
        rv.scrollToPosition(posicionRV_-1);

    }

    private void buscarPorAño1900(int posicionRV_) {

        lista_moneda = new ArrayList<>();

        BaseDatos2 BaseDatos = new BaseDatos2(getContext());

        SQLiteDatabase leer = BaseDatos.getReadableDatabase();

        datoBuscar = null;

        // Fourth range, 1800 to 1900 inclusive.
        String sql = "SELECT * FROM TMonedas" + idioma + " WHERE ANO_FAB>=1800 AND ANO_FAB<=1900";

        Cursor consulta = leer.rawQuery(sql, null);

        if (consulta.moveToFirst()) {
            do {


                int id = consulta.getInt(0);
                String nombre = consulta.getString(1);
                String pais = consulta.getString(2);
                if (!pais.equals("")) {
                    pais = " - " + pais;
                }
                String material = consulta.getString(4);
                String valor = consulta.getString(6);
                int cant = consulta.getInt(12);
                int ano = consulta.getInt(7);
                String imagen = consulta.getString(13);

                lista_moneda.add(new POJO_Moneda(id, imagen+reverso, cant, nombre + pais, material, valor, ano));
            } while (consulta.moveToNext());
        }
        consulta.close();
        leer.close();

        adaptador = new Rv_Adaptador(lista_moneda, getActivity(),pagina, datoBuscar);
        rv.setAdapter(adaptador);
        rv.scrollToPosition(posicionRV_-1);
    }

    private void buscarPorAño2000(int posicionRV_) {

        lista_moneda = new ArrayList<>();

        BaseDatos2 BaseDatos = new BaseDatos2(getContext() );

        SQLiteDatabase leer = BaseDatos.getReadableDatabase();

        datoBuscar = null;

        // Fifth range, 1900 to 2000 inclusive. A coin from 2000 also appears on page 6.
        String sql = "SELECT * FROM TMonedas" + idioma + " WHERE ANO_FAB>=1900 AND ANO_FAB<=2000";

        Cursor consulta = leer.rawQuery(sql, null);

        if (consulta.moveToFirst()) {
            do {

                int id = consulta.getInt(0);
                String nombre = consulta.getString(1);
                String pais = consulta.getString(2);
                if (!pais.equals("")) {
                    pais = " - " + pais;
                }
                String material = consulta.getString(4);
                String valor = consulta.getString(6);
                int cant = consulta.getInt(12);
                int ano = consulta.getInt(7);
                String imagen = consulta.getString(13);

                lista_moneda.add(new POJO_Moneda(id, imagen+reverso, cant, nombre + pais, material, valor, ano));
            } while (consulta.moveToNext());
        }
        consulta.close();
        leer.close();

        adaptador = new Rv_Adaptador(lista_moneda, getActivity(),pagina, datoBuscar);
        rv.setAdapter(adaptador);
        rv.scrollToPosition(posicionRV_-1);
    }

    private void buscarPorAño2001(int posicionRV_) {

        lista_moneda = new ArrayList<>();

        BaseDatos2 BaseDatos = new BaseDatos2(getContext());

        SQLiteDatabase leer = BaseDatos.getReadableDatabase();

        datoBuscar = null;

        // The last range runs from 2000 to 2100 inclusive.
        String sql = "SELECT * FROM TMonedas" + idioma + " WHERE ANO_FAB>=2000 AND ANO_FAB<=2100";

        Cursor consulta = leer.rawQuery(sql, null);

        if (consulta.moveToFirst()) {
            do {


                int id = consulta.getInt(0);
                String nombre = consulta.getString(1);
                String pais = consulta.getString(2);
                if (!pais.equals("")) {
                    pais = " - " + pais;
                }
                String material = consulta.getString(4);
                String valor = consulta.getString(6);
                int cant = consulta.getInt(12);
                int ano = consulta.getInt(7);
                String imagen = consulta.getString(13);

                lista_moneda.add(new POJO_Moneda(id, imagen+reverso, cant, nombre + pais, material, valor, ano));
            } while (consulta.moveToNext());
        }
        consulta.close();
        leer.close();

        adaptador = new Rv_Adaptador(lista_moneda, getActivity(),pagina, datoBuscar);
        rv.setAdapter(adaptador);
        rv.scrollToPosition(posicionRV_-1);


    }


    /**
     * Returns all six year buttons to the default colour. Callers then give one button the accent
     * colour, so calling this after the highlight would erase it.
     */
    public void foco_boton() {
        btn_1600.setTextColor(ContextCompat.getColor(getContext(), R.color.defaul_btn));
        btn_1700.setTextColor(ContextCompat.getColor(getContext(), R.color.defaul_btn));
        btn_1800.setTextColor(ContextCompat.getColor(getContext(), R.color.defaul_btn));

        btn_1900.setTextColor(ContextCompat.getColor(getContext(), R.color.defaul_btn));
        btn_2000.setTextColor(ContextCompat.getColor(getContext(), R.color.defaul_btn));
        btn_2001.setTextColor(ContextCompat.getColor(getContext(), R.color.defaul_btn));


    }


    /**
     * Reads the launching activity's intent extras. A missing "pagina" or "posicion2" key yields
     * 0, and a missing "datoBuscar" yields null, which onCreateView turns into "". With no extras
     * at all, pagina and posicionRV keep their defaults of 1.
     */
    private void recogerExtras() {

        Bundle bundle = getActivity().getIntent().getExtras();

        if (bundle != null) {
            pagina = bundle.getInt("pagina");
            posicionRV = bundle.getInt("posicion2");
            datoBuscar = bundle.getString("datoBuscar");
        }

    }

    /**
     * Reloads the list on every resume from the static term. A stored term runs the search again,
     * and null or an empty term reloads pagina through cargarPagina. Both paths scroll to
     * MiColeccion.posicionRvOnResume instead of posicionRV. On first display onResume follows
     * onCreateView, so the first list is queried twice.
     */
    @Override
    public void onResume() {

        String valorBuscar=valorBuscar_OnResumume;


        if (valorBuscar!="" && valorBuscar!=null){
            buscarEnLista(valorBuscar, MiColeccion.posicionRvOnResume);
        }else{
            cargarPagina(pagina,MiColeccion.posicionRvOnResume);
        }
        super.onResume();

    }
}

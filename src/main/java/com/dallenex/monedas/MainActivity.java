/*
 * Shows a list of coins from a bundled SQLite catalogue, filtered by one of six year ranges, by
 * free-text search or by the owned collection. Each filter method opens the database through
 * BaseDatos2, turns each row into a POJO_Moneda and puts a fresh Rv_Adaptador into the
 * RecyclerView, then scrolls to a saved 1-based position. Shared fields tie these paths together:
 * pagina records which view is shown (1 to 6 for the year buttons, 7 for the collection), idioma
 * picks the table (TMonedas or TMonedasEN) and reverso is appended to image names. onCreate reads
 * preferences and intent extras before any query, so those fields are set first. After that, the
 * year buttons, the search box and the options menu switch between filters while the screen is
 * open.
 */
package com.dallenex.monedas;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dallenex.monedas.ADAPTADORES.Rv_Adaptador;
import com.dallenex.monedas.Configuracion.OpcionesApp;
import com.dallenex.monedas.POJOS.POJO_Moneda;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Screen state lives in fields rather than being passed between methods. Each query method reads
 * pagina, idioma, reverso and datoBuscar, and writes lista_moneda and adaptador, so changing one
 * of those fields changes what the next query shows.
 */
public class MainActivity extends AppCompatActivity {
    //VARIABLES GLOBALES


    public final static String nombre_base = "Monedas";
    /**
     * Year-range filter buttons. The clicked one gets colorAccent text, and foco_boton returns all
     * six to defaul_btn.
     */
    Button btn_1600, btn_1700, btn_1800, btn_1900, btn_2000, btn_2001;
    /**
     * 1-based list position to restore. Queries scroll to posicionRV - 1, so the default 1 shows
     * the first row. It is filled from the posicion2 extra.
     */
    int posicionRV = 1;
    public RecyclerView rv;
    public FloatingActionButton btn;
    public CardView cv;
    CoordinatorLayout cl_main;
    /**
     * Each query builds a new list here, so a reference to an older list won't see later results.
     */
    public List<POJO_Moneda> lista_moneda;
    /**
     * Replaced with a new Rv_Adaptador on every query rather than updated in place.
     */
    public RecyclerView.Adapter adaptador;
    /**
     * Current view: 1 to 6 match the year buttons from 1600 to 2001, and 7 is the collection.
     * cargarPagina and onCreateOptionsMenu branch on it.
     */
    int pagina = 1;
    EditText EtBuscar;
    /**
     * Search text carried in through the datoBuscar extra. An empty value means a year page is
     * loaded instead of a text search.
     */
    String datoBuscar = "";
    /**
     * idioma is appended to the table name and reverso to each image name. obtenerPreferencias
     * leaves each one either a fixed value or empty.
     */
    String idioma, reverso;
    /**
     * Container of the year buttons, hidden while a text search is active.
     */
    LinearLayout llbotonesBuscar;
    LinearLayout llValor;

    /**
     * The RecyclerView is given llm in onCreate, so results show as a single vertical list.
     */
    public LinearLayoutManager llm;
    public GridLayoutManager glmy;

    /**
     * Runs when the menu is built and again after each invalidateOptionsMenu. On page 7 it hides
     * the collection and about items plus the year buttons and search box. On any other page it
     * shows those items and hides the show-all item. It relies on onCreate having already looked
     * up EtBuscar and llbotonesBuscar.
     */
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu, menu);
        if (pagina == 7 ) {


            menu.findItem(R.id.menu_coleccion).setVisible(false);
            menu.findItem(R.id.menu_acercade).setVisible(false);
            llbotonesBuscar.setVisibility(View.GONE);
            EtBuscar.setVisibility(View.GONE);

        } else {
            menu.findItem(R.id.menu_coleccion).setVisible(true);
            menu.findItem(R.id.menu_acercade).setVisible(true);
            menu.findItem(R.id.menu_mostrartodo).setVisible(false);
            EtBuscar.setVisibility(View.VISIBLE);

        }
        return super.onCreateOptionsMenu(menu);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_opciones:
                Intent configuracion = new Intent(this, OpcionesApp.class);
                startActivity(configuracion);
                break;
            case R.id.menu_coleccion:
                // The collection view is page 7. buscarColeecion sets it again itself after
                // clearing the search box.
                pagina = 7;
                if (llbotonesBuscar.getVisibility() == View.GONE) {
                    llbotonesBuscar.setVisibility(View.VISIBLE);
                } else {
                    llbotonesBuscar.setVisibility(View.GONE);
                }
                buscarColeecion(posicionRV);
                llbotonesBuscar.setVisibility(View.VISIBLE);
                EtBuscar.setVisibility(View.VISIBLE);

                // Rebuilding the menu reruns onCreateOptionsMenu with pagina 7, which hides the
                // year buttons and search box again, so the VISIBLE settings just above do not
                // last.
                invalidateOptionsMenu();
                foco_boton();
                invalidateOptionsMenu();
                break;
            // Starts a new MainActivity with no extras and closes this one. The new instance
            // therefore keeps its field defaults: pagina 1, posicionRV 1 and empty search text,
            // which means the 1600 range from the top.
            case R.id.menu_mostrartodo:

                pagina = 1;

                Intent main = new Intent(this, MainActivity.class);
                startActivity(main);
                this.finish();
                pagina = 1;
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Order matters here. EtBuscar must exist before setText, preferences and extras must be read
     * before any query builds its SQL, and iniciarObjetos must run before cargarPagina colours a
     * button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        EtBuscar = findViewById(R.id.et_buscar);

        //OBTENER PREFERENCIAS
        obtenerPreferencias();
        // May overwrite pagina, posicionRV and datoBuscar with values from the starting intent;
        // datoBuscar can come back null.
        recogerExtras();
        validarIdioma();


        //CARGAR RECYCLERVIEW
        rv = findViewById(R.id.rv_monedas);

        llm = new LinearLayoutManager(this);
        glmy = new GridLayoutManager(this, 2);
        rv.setLayoutManager(llm);


        // A missing datoBuscar extra gives null. The page and position are then reset to the first
        // page and the top, even if the extras held other values.
        if (datoBuscar == null) {
            datoBuscar = "";
            posicionRV = 1;
            pagina = 1;
        }


        // Set before the TextWatcher is attached, so restoring the text does not trigger a second
        // query.
        EtBuscar.setText(datoBuscar);

        iniciarObjetos();


        // With no search text, the saved page is reloaded at the saved position. Otherwise the
        // saved text is searched and the year buttons are hidden.
        if (datoBuscar.equals("")) {
            cargarPagina(pagina, posicionRV);
        } else {

            buscarEnLista(datoBuscar, posicionRV);
            llbotonesBuscar.setVisibility(View.GONE);
        }

        //Activa cuadro de edicion de texo para busqueda avanzada
        EtBuscar.addTextChangedListener(new TextWatcher() {
            // Runs on every change to the box, so each keystroke reruns a database query. Emptying
            // the box returns to page 1, the 1600 range from the top, with its button highlighted.
            // Any text searches at posicionRV and keeps the current pagina, which is passed to the
            // adapter.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s_busqueda = EtBuscar.getText().toString();
                if (s_busqueda.equals("")) {
                    pagina = 1;
                    llbotonesBuscar.setVisibility(View.VISIBLE);
                    buscarPorAño1600(1);
                    foco_boton();
                    btn_1600.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.colorAccent));
                } else {
                    buscarEnLista(s_busqueda, posicionRV);

                    llbotonesBuscar.setVisibility(View.GONE);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //BOTON 1600
        btn_1600.setOnClickListener(new View.OnClickListener() {
            // Each year button sets its page number, loads its range from position 1, clears all
            // highlights and then highlights itself. The highlight must come after foco_boton or
            // it would be reset.
            @Override
            public void onClick(View v) {
                pagina = 1;
                buscarPorAño1600(pagina);
                foco_boton();
                btn_1600.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.colorAccent));


            }
        });

        //BOTON 1700
        btn_1700.setOnClickListener(new View.OnClickListener() {
            // Page 2 covers ANO_FAB from 1600 to 1700 inclusive.
            @Override
            public void onClick(View v) {
                pagina = 2;
                buscarPorAño1700(1);
                foco_boton();
                btn_1700.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.colorAccent));
            }
        });

        //BOTON 1800
        btn_1800.setOnClickListener(new View.OnClickListener() {
            // Page 3 covers ANO_FAB from 1700 to 1800 inclusive.
            @Override
            public void onClick(View v) {
                pagina = 3;
                buscarPorAño1800(1);
                foco_boton();
                btn_1800.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.colorAccent));
            }
        });

        //BOTON 1900
        btn_1900.setOnClickListener(new View.OnClickListener() {
            // Page 4 covers ANO_FAB from 1800 to 1900 inclusive.
            @Override
            public void onClick(View v) {
                pagina = 4;
                buscarPorAño1900(1);
                foco_boton();
                btn_1900.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.colorAccent));
            }
        });

        //BOTON 2000
        btn_2000.setOnClickListener(new View.OnClickListener() {
            // Page 5 covers ANO_FAB from 1900 to 2000 inclusive.
            @Override
            public void onClick(View v) {
                pagina = 5;
                buscarPorAño2000(1);
                foco_boton();
                btn_2000.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.colorAccent));
            }
        });

        //BOTON 2001
        btn_2001.setOnClickListener(new View.OnClickListener() {
            // Page 6 covers ANO_FAB from 2000 to 2100 inclusive.
            @Override
            public void onClick(View v) {
                pagina = 6;
                buscarPorAño2001(1);
                foco_boton();
                btn_2001.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.colorAccent));

            }
        });
    }

    /**
     * Chooses between English and Spanish from the device's default language, not from the idioma
     * preference. A default language of en, in any case, gives the locale en_EN; anything else
     * gives es_ES. The new configuration is applied to the base context's resources, so strings
     * looked up afterwards follow it.
     */
    private void validarIdioma() {

        if (Locale.getDefault().getLanguage().equalsIgnoreCase("EN")) {
            Locale locale = new Locale("en", "EN");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        } else {
            Locale locale = new Locale("es", "ES");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }
    }

    /**
     * Reads MisPreferencias. idioma becomes EN only for the exact stored value EN, so a missing
     * value or a lowercase en gives the base table TMonedas, while EN selects TMonedasEN.
     */
    private void obtenerPreferencias() {
        SharedPreferences preferences = this.getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
        String Sidioma = preferences.getString("idioma", "");
        String Sreverso = preferences.getString("reverso", "");

        if (Sidioma.equals("EN")) {
            idioma = "EN";
        } else {
            idioma = "";

        }
        // "r" (the obverse switch off) gives the suffix "r", the reverse image. An empty or missing
        // preference (the obverse) gives no suffix.
        if (Sreverso.equals("r")) {
            reverso = "r";
        } else {
            reverso = "";
        }
    }

    /**
     * Looks up the year-button container and the six buttons. It must run before cargarPagina, the
     * button listeners or foco_boton touch them.
     */
    private void iniciarObjetos() {
        llbotonesBuscar = findViewById(R.id.lly_bus_año);
        btn_1600 = (Button) findViewById(R.id.btn_bus_1600);
        btn_1700 = (Button) findViewById(R.id.btn_bus_1700);
        btn_1800 = (Button) findViewById(R.id.btn_bus_1800);
        btn_1900 = (Button) findViewById(R.id.btn_bus_1900);
        btn_2000 = (Button) findViewById(R.id.btn_bus_2000);
        btn_2001 = (Button) findViewById(R.id.btn_bus_2001);

    }

    /**
     * Loads every row of TMonedas into the list and installs a new adapter. Unlike the filter
     * methods, it reads the base table without the idioma suffix and leaves image names without
     * reverso.
     */
    private void llenarDatos() {

        lista_moneda = new ArrayList<>();

        BaseDatos2 ob_base = new BaseDatos2(this);
        SQLiteDatabase db = ob_base.getReadableDatabase();
        Cursor consulta = db.rawQuery("SELECT * FROM TMonedas", null);
        consulta.moveToFirst();

        do {
            int id = consulta.getInt(0);
            String nombre = consulta.getString(1);
            String pais = consulta.getString(2);
            if (!pais.equals("")) {
                pais = " - " + pais;
            }
            String material = consulta.getString(4);
            String valor = consulta.getString(6);
            int cantidad = consulta.getInt(12);
            int ano = consulta.getInt(7);
            String imagen = consulta.getString(13);


            //Añadir datos a la lista
            lista_moneda.add(new POJO_Moneda(id,
                    imagen,
                    cantidad,
                    nombre + pais,
                    material,
                    valor,
                    ano
            ));


        } while (consulta.moveToNext());
        db.close();

        adaptador = new Rv_Adaptador(lista_moneda, this, pagina, datoBuscar);
        adaptador.notifyDataSetChanged();
        adaptador.notifyItemRangeChanged(0, adaptador.getItemCount());
        rv.setAdapter(adaptador);
        rv.scrollToPosition(posicionRV - 1);

    }

    //Metodo para cargar la pagina por defaul
    public void cargarPagina(int pagina, int posicion) {
        // Maps a page number to its loader and highlights the matching button. Page 7 loads the
        // collection with no button highlighted. Any other value, such as 0, loads nothing and
        // leaves the previous list in place.
        switch (pagina) {
            case 1:
                buscarPorAño1600(posicion);
                btn_1600.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.colorAccent));
                break;
            case 2:
                buscarPorAño1700(posicion);
                btn_1700.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.colorAccent));
                break;
            case 3:
                buscarPorAño1800(posicion);
                btn_1800.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.colorAccent));
                break;
            case 4:
                buscarPorAño1900(posicion);
                btn_1900.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.colorAccent));
                break;
            case 5:
                buscarPorAño2000(posicion);
                btn_2000.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.colorAccent));
                break;
            case 6:
                buscarPorAño2001(posicion);
                btn_2001.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.colorAccent));
                break;
            case 7:


                buscarColeecion(posicion);

                break;


        }
    }

    /**
     * Copies the bundled asset named by nombre_base into the app's databases directory, creating
     * the directory first if needed. FileOutputStream truncates any existing file of that name, so
     * a previous copy is overwritten.
     */
    private void deployDatabase() throws IOException {
        String DB_PATH = "/data/data/" + getApplicationContext().getPackageName() + "/databases/";
        File f = new File(DB_PATH);
        if (!f.exists()) {
            f.mkdirs();
        }

        InputStream myInput = getAssets().open(this.nombre_base);
        // Path to the just created empty db
        String outFileName = DB_PATH + this.nombre_base;
        //Open the empty db as the output stream
        OutputStream myOutput = new FileOutputStream(outFileName);
        //transfer bytes from the inputfile to the outpufile
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, which ends the loop. Each pass writes only the length
        // bytes actually read, so the last partial chunk of a file whose size isn't a multiple of
        // 1024 is copied exactly.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        //Close the streams
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    //BUSQUEDA POR TEXTO
    private void buscarEnLista(String palabra_clave, int posicion) {
        // Matches the text anywhere in name, country, year or material. For example, 18 matches
        // any year containing those digits, such as 1805 or 1918, because LIKE compares the year
        // as text.
        lista_moneda = new ArrayList<>();
        BaseDatos2 ob_base = new BaseDatos2(this);
        SQLiteDatabase db = ob_base.getReadableDatabase();
        String coleecion = null;
        // Only the exact words Coleccion or coleccion set coleecion to 1, which makes coins with
        // CANTIDAD 1 match as well. For any other text, String.valueOf turns the null into the
        // text null for that fifth argument.
        if (palabra_clave.equals("Coleccion") || palabra_clave.equals("coleccion")) {

            coleecion = "1";
        }

        // El texto del usuario va como parametro, no dentro del SQL
        String patron = "%" + palabra_clave + "%";
        // idioma picks TMonedas or TMonedasEN. SQLite's LIKE ignores ASCII letter case by default,
        // so plata and Plata match alike.
        String SQL = "SELECT * FROM TMonedas" + idioma + " WHERE NOMBRE LIKE ?" +
                " OR PAIS LIKE ?" +
                " OR ANO_FAB LIKE ?" +
                " OR MATERIAL LIKE ?" +
                " OR CANTIDAD LIKE ?";

        Cursor consulta = db.rawQuery(SQL, new String[]{patron, patron, patron, patron, String.valueOf(coleecion)});

        // An empty result skips the loop and leaves an empty list, so the adapter is still
        // replaced and the list is shown empty.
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
                int cantidad = consulta.getInt(12);
                int ano = consulta.getInt(7);
                String imagen = consulta.getString(13);

                //Añadir datos a la lista
                lista_moneda.add(new POJO_Moneda(id,
                        imagen + reverso,
                        cantidad,
                        nombre + pais,
                        material,
                        valor,
                        ano
                ));


            } while (consulta.moveToNext());
        }
        consulta.close();
        db.close();

        // The adapter receives the search text itself rather than datoBuscar, which is not updated
        // while typing.
        adaptador = new Rv_Adaptador(lista_moneda, this, pagina, palabra_clave);
        rv.setAdapter(adaptador);
        rv.scrollToPosition(posicion - 1);

    }

    //MOSTRAR COLECION
    private void buscarColeecion(int posicion) {
        // Clearing the box fires the TextWatcher, which loads the first year range and sets page
        // 1. The collection keeps page 7, and the query below then replaces that adapter.
        datoBuscar = "";
        EtBuscar.setText("");
        pagina = 7;
        lista_moneda = new ArrayList<>();
        BaseDatos2 ob_base = new BaseDatos2(this);
        SQLiteDatabase db = ob_base.getReadableDatabase();

        // Lists only rows whose CANTIDAD equals 1; a stored count of 2 would not appear.
        String SQL = "SELECT * FROM TMonedas" + idioma + " WHERE CANTIDAD= '1'";

        Cursor consulta = db.rawQuery(SQL, null);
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
                int cantidad = consulta.getInt(12);
                int ano = consulta.getInt(7);
                String imagen = consulta.getString(13);

                //Añadir datos a la lista
                lista_moneda.add(new POJO_Moneda(id,
                        imagen + reverso,
                        cantidad,
                        nombre + pais,
                        material,
                        valor,
                        ano
                ));


            } while (consulta.moveToNext());
        }
        consulta.close();
        db.close();

        // datoBuscar was emptied above, so the adapter gets page 7 and no search text.
        adaptador = new Rv_Adaptador(lista_moneda, this, pagina, datoBuscar);
        rv.setAdapter(adaptador);
        rv.scrollToPosition(posicion - 1);

    }

// BUSQUEDA POR AÑOS

    private void buscarPorAño1600(int posicion) {
        // Lists coins with ANO_FAB up to 1600. The year methods differ only in their WHERE clause,
        // and each closes the cursor and the database before installing its adapter.
        lista_moneda = new ArrayList<>();
        BaseDatos2 ob_base = new BaseDatos2(this);
        SQLiteDatabase db = ob_base.getReadableDatabase();
        // Bounds are inclusive and neighbouring ranges share their edges, so a coin from 1600 is
        // listed under both the first and the second button.
        String SQL = "SELECT * FROM TMonedas" + idioma + " WHERE ANO_FAB<=1600";
        Cursor consulta = db.rawQuery(SQL, null);


        if (consulta.moveToFirst()) {

            do {
                // Columns are read by position: 0 id, 1 name, 2 country, 4 material, 6 value, 7
                // year, 12 quantity, 13 image. A change to the table's column order changes what
                // these calls read.
                int id = consulta.getInt(0);
                String nombre = consulta.getString(1);
                String pais = consulta.getString(2);

                // A non-empty country is appended to the name: name Real with country Peru shows
                // Real - Peru. An empty country leaves the name unchanged.
                if (!pais.equals("")) {
                    pais = " - " + pais;
                }
                String material = consulta.getString(4);
                String valor = consulta.getString(6);
                int cantidad = consulta.getInt(12);
                int ano = consulta.getInt(7);
                // The reverso suffix is added to this name below, so coin12 becomes coin12r when
                // reverso is r.
                String imagen = consulta.getString(13);

                //Añadir datos a la lista
                lista_moneda.add(new POJO_Moneda(id,
                        imagen + reverso,
                        cantidad,
                        nombre + pais,
                        material,
                        valor,
                        ano
                ));


            } while (consulta.moveToNext());
        }
        consulta.close();
        db.close();

        adaptador = new Rv_Adaptador(lista_moneda, this, pagina, datoBuscar);
        rv.setAdapter(adaptador);
        // posicion is 1-based, so 1 scrolls to row 0.
        rv.scrollToPosition(posicion - 1);

    }

    /**
     * Same steps as buscarPorAño1600, with the range 1600 to 1700.
     */
    private void buscarPorAño1700(int posicion) {
        lista_moneda = new ArrayList<>();
        BaseDatos2 ob_base = new BaseDatos2(this);
        SQLiteDatabase db = ob_base.getReadableDatabase();
        String SQL = "SELECT * FROM TMonedas" + idioma + " WHERE ANO_FAB>=1600 AND ANO_FAB<=1700";
        Cursor consulta = db.rawQuery(SQL, null);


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
                int cantidad = consulta.getInt(12);
                int ano = consulta.getInt(7);
                String imagen = consulta.getString(13);

                //Añadir datos a la lista
                lista_moneda.add(new POJO_Moneda(id,
                        imagen + reverso,
                        cantidad,
                        nombre + pais,
                        material,
                        valor,
                        ano
                ));


            } while (consulta.moveToNext());
        }
        consulta.close();
        db.close();

        adaptador = new Rv_Adaptador(lista_moneda, this, pagina, datoBuscar);
        rv.setAdapter(adaptador);
        rv.scrollToPosition(posicion - 1);

    }

    /**
     * Same steps as buscarPorAño1600, with the range 1700 to 1800.
     */
    private void buscarPorAño1800(int posicion) {
        lista_moneda = new ArrayList<>();
        BaseDatos2 ob_base = new BaseDatos2(this);
        SQLiteDatabase db = ob_base.getReadableDatabase();
        String SQL = "SELECT * FROM TMonedas" + idioma + " WHERE ANO_FAB>=1700 AND ANO_FAB<=1800";
        Cursor consulta = db.rawQuery(SQL, null);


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
                int cantidad = consulta.getInt(12);
                int ano = consulta.getInt(7);
                String imagen = consulta.getString(13);

                //Añadir datos a la lista
                lista_moneda.add(new POJO_Moneda(id,
                        imagen + reverso,
                        cantidad,
                        nombre + pais,
                        material,
                        valor,
                        ano
                ));


            } while (consulta.moveToNext());
        }
        consulta.close();
        db.close();

        adaptador = new Rv_Adaptador(lista_moneda, this, pagina, datoBuscar);
        rv.setAdapter(adaptador);
        rv.scrollToPosition(posicion - 1);

    }

    /**
     * Same steps as buscarPorAño1600, with the range 1800 to 1900.
     */
    private void buscarPorAño1900(int posicion) {
        lista_moneda = new ArrayList<>();
        BaseDatos2 ob_base = new BaseDatos2(this);
        SQLiteDatabase db = ob_base.getReadableDatabase();
        String SQL = "SELECT * FROM TMonedas" + idioma + " WHERE ANO_FAB>=1800 AND ANO_FAB<=1900";
        Cursor consulta = db.rawQuery(SQL, null);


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
                int cantidad = consulta.getInt(12);
                int ano = consulta.getInt(7);
                String imagen = consulta.getString(13);

                //Añadir datos a la lista
                lista_moneda.add(new POJO_Moneda(id,
                        imagen + reverso,
                        cantidad,
                        nombre + pais,
                        material,
                        valor,
                        ano
                ));


            } while (consulta.moveToNext());
        }
        consulta.close();
        db.close();

        adaptador = new Rv_Adaptador(lista_moneda, this, pagina, datoBuscar);
        rv.setAdapter(adaptador);
        rv.scrollToPosition(posicion - 1);

    }

    /**
     * Same steps as buscarPorAño1600, with the range 1900 to 2000.
     */
    private void buscarPorAño2000(int posicion) {
        lista_moneda = new ArrayList<>();
        BaseDatos2 ob_base = new BaseDatos2(this);
        SQLiteDatabase db = ob_base.getReadableDatabase();
        String SQL = "SELECT * FROM TMonedas" + idioma + " WHERE ANO_FAB>=1900 AND ANO_FAB<=2000";
        Cursor consulta = db.rawQuery(SQL, null);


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
                int cantidad = consulta.getInt(12);
                int ano = consulta.getInt(7);
                String imagen = consulta.getString(13);

                //Añadir datos a la lista
                lista_moneda.add(new POJO_Moneda(id,
                        imagen + reverso,
                        cantidad,
                        nombre + pais,
                        material,
                        valor,
                        ano
                ));


            } while (consulta.moveToNext());
        }
        consulta.close();
        db.close();

        adaptador = new Rv_Adaptador(lista_moneda, this, pagina, datoBuscar);
        rv.setAdapter(adaptador);
        rv.scrollToPosition(posicion - 1);

    }

    /**
     * Same steps as buscarPorAño1600, with the range 2000 to 2100. A year above 2100 falls in no
     * range, while the first range has no lower bound.
     */
    private void buscarPorAño2001(int posicion) {
        lista_moneda = new ArrayList<>();
        BaseDatos2 ob_base = new BaseDatos2(this);
        SQLiteDatabase db = ob_base.getReadableDatabase();
        String SQL = "SELECT * FROM TMonedas" + idioma + " WHERE ANO_FAB>=2000 AND ANO_FAB<=2100";
        Cursor consulta = db.rawQuery(SQL, null);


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
                int cantidad = consulta.getInt(12);
                int ano = consulta.getInt(7);
                String imagen = consulta.getString(13);

                //Añadir datos a la lista
                lista_moneda.add(new POJO_Moneda(id,
                        imagen + reverso,
                        cantidad,
                        nombre + pais,
                        material,
                        valor,
                        ano
                ));


            } while (consulta.moveToNext());
        }
        consulta.close();
        db.close();

        adaptador = new Rv_Adaptador(lista_moneda, this, pagina, datoBuscar);
        rv.setAdapter(adaptador);
        rv.scrollToPosition(posicion - 1);

    }

    //Pone todos los botones de año en el color por defecto
    public void foco_boton() {

        // Callers set the chosen button's colour after this call. The collection menu path calls
        // it without re-highlighting, which leaves no button marked.
        btn_1600.setTextColor(ContextCompat.getColor(this, R.color.defaul_btn));
        btn_1700.setTextColor(ContextCompat.getColor(this, R.color.defaul_btn));
        btn_1800.setTextColor(ContextCompat.getColor(this, R.color.defaul_btn));
        btn_1900.setTextColor(ContextCompat.getColor(this, R.color.defaul_btn));
        btn_2000.setTextColor(ContextCompat.getColor(this, R.color.defaul_btn));
        btn_2001.setTextColor(ContextCompat.getColor(this, R.color.defaul_btn));

    }


    //Metodo que recoge los datos del Intent
    private void recogerExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Bundle.getInt gives 0 for a missing key, so extras without pagina give page 0, which
            // cargarPagina ignores. A missing datoBuscar gives null, which onCreate handles.
            pagina = extras.getInt("pagina");
            posicionRV = extras.getInt("posicion2");
            datoBuscar = extras.getString("datoBuscar");
        }

    }

}

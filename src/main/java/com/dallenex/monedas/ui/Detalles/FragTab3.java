/*
 * Shows two price tables for the coin currently open in Detalles, each filled from Firebase
 * Realtime Database through a value listener that stays attached. The reference table is read from
 * a path built from the coin's KM code, which is first looked up in the local TMonedas row for
 * that coin. The user table is read from a path keyed by the coin id. onCreateView binds the views
 * and creates both lists before starting the two reads. Each listener clears and refills its list
 * in place, installs a new adapter and hides its progress bar.
 */
package com.dallenex.monedas.ui.Detalles;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.dallenex.monedas.ADAPTADORES.RV_Precios_Libro;
import com.dallenex.monedas.ADAPTADORES.RV_Precios_Usuarios;
import com.dallenex.monedas.BaseDatos2;
import com.dallenex.monedas.POJOS.POJO_PRECIO_LIBRO;
import com.dallenex.monedas.POJOS.POJO_PRECIO_USUARIOS;
import com.dallenex.monedas.R;

import java.util.ArrayList;
import java.util.List;

public class FragTab3 extends Fragment {

    RecyclerView rv_precios_libro , rv_precios_usuarios;
    LinearLayoutManager llm_libro , llm_usuarios;
    /**
     * Each list is created once in onCreateView and then reused, because the listeners clear and
     * refill the same object on every change.
     */
    List<POJO_PRECIO_LIBRO> lista_precio_Libro;
    List<POJO_PRECIO_USUARIOS> lista_precio_usuarios;
    RecyclerView.Adapter adaptador_libro, adaptador_usuarios;
    LinearLayout lly_precio_libro_vacio;
    LinearLayout lly_Precio_usaurios_vacio;

    int id_moneda;
    /**
     * cont counts the header rows emitted in the current rebuild; each rebuild resets it to 1 so
     * that only the first child produces a header.
     */
    String mk_moneda; int cont=1;
    ProgressBar pb1 , pb2;


    @Override public View onCreateView( @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View vista= inflater.inflate(R.layout.fragment_frag_tab3, container, false);
        // The id is copied once at view creation and is used to build the user-price path.
        id_moneda= Detalles.id_moneda_detalles;

        // The views must be bound before the reads start, because both callbacks write to the
        // lists, progress bars and empty indicators.
        IniciarObjetos(vista);

        lista_precio_usuarios= new ArrayList<>();
        lista_precio_Libro= new ArrayList<>();

        LeerDatosLibro();
        LeerDatosUsuarios();

        return vista;
    }




    private  void LeerDatosLibro() {

        /*LEER EL KM DE LA MONEDA QUE SE ESTÁ VIENDO EN LA TABLA LOCAL*/
        BaseDatos2 BD = new BaseDatos2(getContext());
        SQLiteDatabase db_host = BD.getWritableDatabase();

        // The id is concatenated into the SQL, and only the first matching row is read; its column
        // 16 is taken as the coin's KM code.
        Cursor cursor = db_host.rawQuery("SELECT * FROM TMonedas WHERE ID ="+ Detalles.id_moneda_detalles, null);
        if (cursor.moveToFirst()) {
            mk_moneda=cursor.getString(16);
        }
        cursor.close();
        db_host.close();

        /*LEER DATOS DESDE FIREBASE*/
        DatabaseReference referenceFb_host= FirebaseDatabase.getInstance().getReferenceFromUrl("https://coins-db.example/Libro/KM "+mk_moneda.replace(".","_"));

        // A value listener receives the current data once and then again after every remote
        // change, so the table follows the database live.
        referenceFb_host.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                //CargarDATOS
                // Each change rebuilds the list, heading included, instead of appending to it.
                lista_precio_Libro.clear();
                cont=1;

                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    POJO_PRECIO_LIBRO pm =snapshot.getValue(POJO_PRECIO_LIBRO.class);

                    // la primera fila es el encabezado con los nombres de las columnas
                    if(cont<=1) {
                        String min = pm.getMin(); if(!min.equals("—")){ min="Mint";}
                        String g4 = pm.getG4(); if(!g4.equals("—")){ g4="G4";}
                        String g8 = pm.getG8(); if(!g8.equals("—")){ g8="G8";}
                        String f12 = pm.getF12(); if(!f12.equals("—")){ f12="F12";}
                        String vf20 = pm.getVf20(); if(!vf20.equals("—")){ vf20="VF20";}
                        String xf40 = pm.getXf40(); if(!xf40.equals("—")){ xf40="XF40";}
                        String ms60 = pm.getMs60(); if(!ms60.equals("—")){ ms60="MS60";}
                        String ms63 = pm.getMs63(); if(!ms63.equals("—")){ ms63="MS63";}
                        String ms65 = pm.getMs65(); if(!ms65.equals("—")){ ms65="MS65";}

                        lista_precio_Libro.add(new POJO_PRECIO_LIBRO("KM","Año",min,g4,g8,f12,vf20,xf40,ms60,ms63,ms65));
                        cont=cont+1;
                    }

                    // Every child, the first one included, adds its own data row, so n children
                    // give n+1 rows.
                    lista_precio_Libro.add(new POJO_PRECIO_LIBRO(pm.getKm(),pm.getAno(),pm.getMin(),pm.getG4(),pm.getG8(),pm.getF12(),
                            pm.getVf20(),pm.getXf40(),pm.getMs60(),pm.getMs63(),pm.getMs65()));



                }

                // When the path holds no data, the empty indicator is shown, and an adapter is
                // still installed over the empty list.
                if(!dataSnapshot.exists()){lly_precio_libro_vacio.setVisibility(View.VISIBLE);}

                llenarListaLibro();

                pb1.setVisibility(View.GONE);
            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // On cancellation only a toast is shown, so the progress bar stays visible.
                Toast.makeText(getContext(), "Sin acceso a internet", Toast.LENGTH_SHORT).show();
            }
        });

    }/*FIN LEER DATOS DEL LIBRO*/





    private void LeerDatosUsuarios() {

        DatabaseReference referenceFb_host= FirebaseDatabase.getInstance().getReferenceFromUrl("https://coins-db.example/Usuarios/"+id_moneda);

        referenceFb_host.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {


                lista_precio_usuarios.clear();

                // Installing an adapter over the just-cleared list removes the old rows at once,
                // before the new snapshot is read.
                llenarListaUsuarios();

                if(snapshot.exists()){
                    // A fixed first row (id 0, price 989898, quality "11", label "Año o Desc.")
                    // goes before the entries, but only when the path exists.
                    lista_precio_usuarios.add(new POJO_PRECIO_USUARIOS(0,989898,"","11","Año o Desc.",""));
                    } else
                { lly_Precio_usaurios_vacio.setVisibility(View.VISIBLE); }


                //CargarDATOS
                for (DataSnapshot dataSnapshot : snapshot.getChildren()) {
                    POJO_PRECIO_USUARIOS pu =dataSnapshot.getValue(POJO_PRECIO_USUARIOS.class);
                    // Only entries with a positive price are kept; for example the prices 0, 15
                    // and -1 give a single row.
                    if(pu.getPrecio()>0){

                        lista_precio_usuarios.add(new POJO_PRECIO_USUARIOS(pu.getId(),pu.getPrecio()
                                ,pu.getNombre(),pu.getCalidad(),pu.getDesc(),pu.getOtros2()));

                    }

                }

                llenarListaUsuarios();
                pb2.setVisibility(View.GONE);

            }
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                Toast.makeText(getContext(), "Sin acceso a internet", Toast.LENGTH_SHORT).show();

            }
        });
        /*verificar si está conectado a internet*/
        referenceFb_host = FirebaseDatabase.getInstance().getReference(".info/connected");
        // .info/connected is the Firebase client's own connection-state path, which holds true
        // while the client is connected.
        referenceFb_host.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                snapshot.getValue(Boolean.class).booleanValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });



    }/*FIN LEER DATOS DE USUARIOS*/

    /**
     * A new adapter is built on every call instead of notifying the old one, so the RecyclerView
     * rebinds every row.
     */
    private void llenarListaLibro() {
        adaptador_libro= new RV_Precios_Libro(lista_precio_Libro , getActivity());
        rv_precios_libro.setAdapter(adaptador_libro);
    }

    private void llenarListaUsuarios() {
        adaptador_usuarios= new RV_Precios_Usuarios(lista_precio_usuarios , getActivity());
        rv_precios_usuarios.setAdapter(adaptador_usuarios);
    }

    /**
     * Each list gets its own vertical LinearLayoutManager, and both empty indicators start hidden
     * until a listener finds no data.
     */
    private void IniciarObjetos(View vista) {

        rv_precios_libro= vista.findViewById(R.id.rv_precios_libro);
        rv_precios_usuarios= vista.findViewById(R.id.rv_precios_usuarios);
        llm_libro= new LinearLayoutManager(getContext());
        llm_usuarios= new LinearLayoutManager(getContext());
        rv_precios_libro.setLayoutManager(llm_libro);
        rv_precios_usuarios.setLayoutManager(llm_usuarios);
        lly_precio_libro_vacio= vista.findViewById(R.id.lly_precio_libre_vacio);
        lly_Precio_usaurios_vacio= vista.findViewById(R.id.lly_precios_usuarios_vacio);
        lly_Precio_usaurios_vacio.setVisibility(View.GONE);
        lly_precio_libro_vacio.setVisibility(View.GONE);

        pb1 = vista.findViewById(R.id.pb_precios1);
        pb2 = vista.findViewById(R.id.pb_precios2);
    }


}

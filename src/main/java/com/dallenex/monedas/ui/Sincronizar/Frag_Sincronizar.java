/*
 * Mirrors local SQLite price data into the Firebase Realtime Database. When the view is built,
 * Subir_info clears the "Libro" node and pushes one child per TPrecios_Libro row under its KM
 * value. The button runs Actualizar_Firebase, which reads each TMonedasAno row, joins the coin's
 * two name columns from TMonedas, and writes the result under "Usuarios/<coin id>/<key>". A row
 * that already carries a key overwrites that child; a row without one gets a new key, which
 * Act_Key_firebase stores in the row's OTRO2 column. Each method opens and closes its own database
 * handle.
 */
package com.dallenex.monedas.ui.Sincronizar;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.dallenex.monedas.BaseDatos2;
import com.dallenex.monedas.POJOS.POJO_PRECIO_LIBRO;
import com.dallenex.monedas.POJOS.POJO_PRECIO_USUARIOS;
import com.dallenex.monedas.R;

public class Frag_Sincronizar extends Fragment {
    Button btn_sincronizar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.frag__sincronizar,container,false);

        btn_sincronizar = (Button)view.findViewById(R.id.btn_frag_sincronizar);
        btn_sincronizar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Actualizar_Firebase();
            }
        });
        // This runs every time the view is created, with no button press. It replaces the whole
        // price book, so each price row is online once.
        Subir_info();


        return view;
    }

//Funciones
    private void Subir_info() {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference myRef = database.getReferenceFromUrl("https://coin-catalog.example/Libro");

        // Setting null deletes the whole node first, so rows removed from the local table also
        // disappear online once the loop re-adds the rest.
        myRef.setValue(null);
        SQLiteDatabase db = new BaseDatos2(getContext()).getWritableDatabase();
        // Columns are read by position 0 to 10, so this relies on the table's column order
        // matching the POJO_PRECIO_LIBRO constructor order: KM first, then the year, then the
        // grade prices.
        Cursor cursor =  db.rawQuery("SELECT * FROM TPrecios_Libro ORDER BY KM",null);
        // An empty local book leaves the online one empty.
        if (cursor.moveToFirst()) {
            do {
                String km = cursor.getString(0);
                String ano = cursor.getString(1);
                String min = cursor.getString(2);
                String g4 = cursor.getString(3);
                String g8 = cursor.getString(4);
                String f12 = cursor.getString(5);
                String vf20 = cursor.getString(6);
                String xf40 = cursor.getString(7);
                String ms60 = cursor.getString(8);
                String ms63 = cursor.getString(9);
                String ms65 = cursor.getString(10);
                POJO_PRECIO_LIBRO m;
                m = new POJO_PRECIO_LIBRO(km,ano,min,g4,g8,f12,vf20,xf40,ms60,ms63,ms65);
                // push() adds a generated child under the KM node, so after the clear each KM node
                // holds one entry per local row with that KM; two rows sharing a KM end up side by
                // side under the same node.
                myRef.child("" + km).push().setValue(m);
            } while(cursor.moveToNext());
        }
        cursor.close();
        db.close();
    }
    public void Actualizar_Firebase(){
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference reference = database.getReferenceFromUrl("https://coin-catalog.example/Usuarios");
        SQLiteDatabase db = new BaseDatos2(getContext()).getWritableDatabase();
        // Read by position: year-row id at 0, coin id at 1, comment at 2, price at 3, stored
        // Firebase key at 4 and quality at 5.
        Cursor cursor_temp = db.rawQuery("SELECT * FROM TMonedasAno ORDER BY ANO",null);
        if(cursor_temp.moveToFirst()){
            int n = 0;
            do{
                int i_temp_id_ano = cursor_temp.getInt(0);
                int i_temp_id_moneda = cursor_temp.getInt(1);
                String s_temp_comentario = cursor_temp.getString(2);
                int i_temp_precio = cursor_temp.getInt(3);
                String s_temp_uid = cursor_temp.getString(4);
                int i_temp_calidad = cursor_temp.getInt(5);
                Cursor cursor_moneda = db.rawQuery("SELECT * FROM TMonedas WHERE ID=" + i_temp_id_moneda,null);
                cursor_moneda.moveToFirst();
                String s_temp_nombre = cursor_moneda.getString(1);
                String s_temp_apellido = cursor_moneda.getString(2);
                cursor_moneda.close();
                POJO_PRECIO_USUARIOS temp_POJO;
                // Quality goes in as text, so 3 becomes "3"; the display name is the two coin
                // columns joined by one space, and the last field is always the empty string.
                temp_POJO = new POJO_PRECIO_USUARIOS(i_temp_id_moneda,
                        i_temp_precio,
                        s_temp_nombre + " " + s_temp_apellido,
                        ("" + i_temp_calidad),
                        s_temp_comentario,
                        "");
                // Rows without a stored Firebase key get a new one, saved back locally
                if(s_temp_uid == null){
                    // getKey() only generates the key locally; the data is written on the next
                    // line under the coin's node, not at the root of "Usuarios".
                    String pushID = reference.push().getKey();
                    reference.child("" + i_temp_id_moneda).child(pushID).setValue(temp_POJO);
                    Act_Key_firebase(i_temp_id_ano,pushID);
                }else{
                    reference.child("" + i_temp_id_moneda).child(s_temp_uid).setValue(temp_POJO);
                }
                // n counts every row sent, and the toast appears only when the table had at least
                // one row.
                n++;
            }while(cursor_temp.moveToNext());
            Toast.makeText(getContext(),"Elementos subidos: " + n, Toast.LENGTH_SHORT).show();
        }
        cursor_temp.close();
        db.close();
    }
    /**
     * Writes the key into OTRO2 of the TMonedasAno row whose ID equals id, passing the id as a
     * bound argument; it uses its own database handle, separate from the caller's.
     */
    public void Act_Key_firebase(int id,String s_key_updt){
        SQLiteDatabase db = new BaseDatos2(getContext()).getWritableDatabase();
        ContentValues valores = new ContentValues();
        String where[] = {""+ id};
        valores.put("OTRO2", s_key_updt);
        db.update("TMonedasAno",valores,"ID=?",where);
        db.close();
    }
}

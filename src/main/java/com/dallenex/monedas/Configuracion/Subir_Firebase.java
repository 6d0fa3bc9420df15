/*
 * Uploads the user's per-year coin records from the local SQLite table TMonedasAno to Firebase
 * Realtime Database under Usuarios/<coin id>/<push key>. For each row without a stored key, it
 * builds a POJO_PRECIO_USUARIOS (adding the coin name and detail from TMonedas), writes it under a
 * new push key, and saves that key back into the row's OTRO2 column through Act_Key_firebase. For
 * a row that already has a key, it reads the coin's remote node once and rewrites the record
 * asynchronously in the callback, depending on whether the key is present remotely. The local
 * database connection stays open so these callbacks can query it after the loop ends.
 */
package com.dallenex.monedas.Configuracion;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.dallenex.monedas.BaseDatos2;
import com.dallenex.monedas.POJOS.POJO_PRECIO_USUARIOS;

public class Subir_Firebase extends AppCompatActivity {

    /**
     * Filled only by obtenerPreferencias; the static upload methods never read it.
     */
    String alerta;

    public static void Actualizar_Firebase(Context contexto){
        String pushkey;
        ///APUNTAR A LA BASE DE DATOS
        try {
            ///INICIAR FIREBASE
            FirebaseDatabase jFirebaseDatabase = FirebaseDatabase.getInstance();
            DatabaseReference mDatabaseReference = jFirebaseDatabase.getReferenceFromUrl("https://coins-db.example/Usuarios");

            ///INICIAR BASE DE DATOS LOCAL
            BaseDatos2 conexion = new BaseDatos2(contexto);
            final SQLiteDatabase BdConexion = conexion.getWritableDatabase();

            ///OBTENER DATOS DE SQL LITE
            Cursor MonedasLocales = BdConexion.rawQuery("SELECT * FROM TMonedasAno ORDER BY ANO",null);
            if(MonedasLocales.moveToFirst()){
                do{
                    final int ID = MonedasLocales.getInt(0);
                    final int idMoneda1 = MonedasLocales.getInt(1);
                    final String desc = MonedasLocales.getString(2);
                    final int precio = MonedasLocales.getInt(3);
                    pushkey = MonedasLocales.getString(4);
                    int calidad2 = MonedasLocales.getInt(5);
                    // A quality of 0 is uploaded as 3, e.g. a stored 0 is sent as "3".
                    if(calidad2==0){
                        calidad2=3;
                    }
                    // Final copies such as calidad1 exist so the anonymous listener below can
                    // capture these values.
                    final int calidad1 = calidad2;

                    /////SI NO EXISTE UN PUSHKEY
                    if(pushkey == null  ){
                        // The coin id is concatenated into the query; column 1 of TMonedas is used
                        // as the name and column 2 as the detail, joined with a space for the
                        // description.
                        Cursor informacion = BdConexion.rawQuery("SELECT * FROM TMonedas WHERE ID="+idMoneda1,null);
                        informacion.moveToFirst();
                        String nombre= informacion.getString(1);
                        String detalle= informacion.getString(2);
                        informacion.close();

                        POJO_PRECIO_USUARIOS pojo = new POJO_PRECIO_USUARIOS(idMoneda1,precio,nombre+" "+detalle,""+calidad2,desc,"");
                        if(pushkey==null){
                            // push() generates a unique key on the client. Saving that key locally
                            // makes the next run take the branch for rows that already have a key.
                            pushkey = mDatabaseReference.push().getKey();
                            mDatabaseReference.child(""+idMoneda1).child(pushkey).setValue(pojo);
                            Act_Key_firebase(ID,pushkey,contexto);
                        }else{
                            mDatabaseReference.child(""+idMoneda1).child(pushkey).setValue(pojo);
                        }

                    }else{
                        /////SI EXISTE UN PUSHKEY
                        final String finalPushkey = pushkey;
                        // The read is asynchronous, so the loop moves on to later rows before this
                        // callback runs for the current one.
                        DatabaseReference firebase = jFirebaseDatabase.getReferenceFromUrl("https://coins-db.example/Usuarios/"+idMoneda1);
                        firebase.addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(DataSnapshot dataSnapshot) {
                                // pu is null when the saved key is absent remotely. It is only
                                // dereferenced in the branch where the key exists.
                                POJO_PRECIO_USUARIOS pu = dataSnapshot.child(finalPushkey).getValue(POJO_PRECIO_USUARIOS.class);

                                /// SI EL PUSHKEY NO EXISTE ENTONCES SUBELO
                                if ( !dataSnapshot.child(finalPushkey).exists()) {

                                    Cursor informacion = BdConexion.rawQuery("SELECT * FROM TMonedas WHERE ID="+idMoneda1,null);
                                    informacion.moveToFirst();
                                    String nombre= informacion.getString(1);
                                    String detalle= informacion.getString(2);
                                    informacion.close();

                                    POJO_PRECIO_USUARIOS pojo = new POJO_PRECIO_USUARIOS(idMoneda1,precio,nombre+" "+detalle,""+calidad1,desc,"");
                                    if(finalPushkey==null){
                                        String pushkey = mDatabaseReference.push().getKey();
                                        mDatabaseReference.child(""+idMoneda1).child(pushkey).setValue(pojo);
                                        Act_Key_firebase(ID,pushkey,contexto);
                                    }else{
                                        mDatabaseReference.child(""+idMoneda1).child(finalPushkey).setValue(pojo);
                                    }

                                }else{
                                    // Each child under the coin node is checked. For every child
                                    // whose otros2 is empty, while the saved record's otros2 is
                                    // also empty, the record is written again at the saved key, so
                                    // one callback can write the same record several times.
                                    for(DataSnapshot dataSnapshot2 : dataSnapshot.getChildren()){
                                        POJO_PRECIO_USUARIOS pu2 = dataSnapshot2.getValue(POJO_PRECIO_USUARIOS.class);

                                        if(pu.getOtros2().equals("") && pu2.getOtros2().equals("")){
                                            Cursor informacion = BdConexion.rawQuery("SELECT * FROM TMonedas WHERE ID="+idMoneda1,null);
                                            informacion.moveToFirst();
                                            String nombre= informacion.getString(1);
                                            String detalle= informacion.getString(2);
                                            informacion.close();

                                            POJO_PRECIO_USUARIOS pojo = new POJO_PRECIO_USUARIOS(idMoneda1,precio,nombre+" "+detalle,""+calidad1,desc,"");
                                            if(finalPushkey==null){
                                                String pushkey = mDatabaseReference.push().getKey();
                                                mDatabaseReference.child(""+idMoneda1).child(pushkey).setValue(pojo);
                                                Act_Key_firebase(ID,pushkey,contexto);
                                            }else{
                                                mDatabaseReference.child(""+idMoneda1).child(finalPushkey).setValue(pojo);
                                            }
                                        }
                                    }

                                }
                            }

                            // A cancelled or failed read is ignored, and that row is not uploaded.
                            @Override
                            public void onCancelled(DatabaseError databaseError) {

                            }
                        });


                    }
                }while(MonedasLocales.moveToNext());
            }
            // Any exception thrown while reading rows is caught by the empty catch below, which
            // silently skips the remaining rows.
            MonedasLocales.close();
        } catch (Exception e) {
        }

    }

    /**
     * Uses its own database helper to store the push key in the OTRO2 column of the TMonedasAno
     * row with this ID, then closes that connection. It is called both from the loop and from the
     * read callbacks.
     */
    public static void Act_Key_firebase(int ID, String pushkey,Context contexto){
        BaseDatos2 conexion = new BaseDatos2(contexto);
        SQLiteDatabase BdConexion = conexion.getWritableDatabase();
        ContentValues Valores = new ContentValues();
        String[] Clave={""+ID};
        Valores.put("OTRO2",pushkey);
        BdConexion.update("TMonedasAno",Valores,"ID=?",Clave);
        BdConexion.close();
    }

    //FUNCION PARA OBTENER EL VALOR DE LA PREFERENCIA DE CONFIRACION
    private void obtenerPreferencias(){
        // Reads the "alerta" preference and uses "si" when it is missing.
        SharedPreferences preferencias=getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
        alerta = preferencias.getString("alerta","si");
    }
}

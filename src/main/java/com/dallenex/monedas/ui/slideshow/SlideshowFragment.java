/*
 * Settings screen that shows three switches loaded from the "MisPreferencias" shared preferences,
 * saves them when the save button is pressed, and restarts MainNavigation so the new choices take
 * effect. It also offers a confirmed reset that zeroes coin quantities and deletes the year
 * records in the local database. onCreateView must call iniciarObjetos before obtenerPreferencias,
 * because the switch fields it reads are only found there.
 */
package com.dallenex.monedas.ui.slideshow;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.dallenex.monedas.BaseDatos2;
import com.dallenex.monedas.MainNavigation;
import com.dallenex.monedas.R;

import java.util.Locale;

public class SlideshowFragment extends Fragment {

    Button btnGuardarConf, btn_restablecer;
    /**
     * swAnverso is stored inversely under "reverso": checked saves "" and unchecked saves "r".
     */
    Switch swAnverso, swIdioma, swSincronizar;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_configuration, container, false);
        iniciarObjetos(root);

        obtenerPreferencias();

        btnGuardarConf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same file and mode that obtenerPreferencias reads, so the switches show exactly
                // what is saved here.
                SharedPreferences preferences = getActivity().getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();

                // The chosen language is applied to the running resources here: English, or
                // Spanish with an empty stored value.
                if (swIdioma.isChecked()) {

                    editor.putString("idioma", "EN");
                    Locale loc = new Locale("en", "EN");
                    Locale.setDefault(loc);
                    Configuration config = new Configuration();
                    config.locale = loc;
                    getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());


                } else {
                    editor.putString("idioma", "");
                    Locale loc = new Locale("es", "ES");
                    Locale.setDefault(loc);
                    Configuration config = new Configuration();
                    config.locale = loc;
                    getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());
                }
                // commit writes synchronously; each later put on this same editor is only saved by
                // the commit that follows it.
                editor.commit();

                if (swAnverso.isChecked()) {
                    editor.putString("reverso", "");
                } else {
                    editor.putString("reverso", "r");
                }
                editor.commit();
                if (swSincronizar.isChecked()) {

                    // Stored as "si" or "no"; a missing value reads back as "si", so syncing is on
                    // by default.
                    editor.putString("sincronizar", "si");

                } else {

                    editor.putString("sincronizar", "no");
                }
                editor.commit();



                Snackbar.make(v, "Preferencias Guardadas", Snackbar.LENGTH_SHORT).show();
                // A fresh MainNavigation is started and the current activity finished, so every
                // screen is rebuilt with the new locale and settings.
                LanzarActividad();


            }
        });

        btn_restablecer.setOnClickListener(new View.OnClickListener(   ) {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("Importante");
                builder.setMessage("¿Se BORRARAN todos los datos que ha capturado en la aplicacion?");

                // With cancelable off, a back press or a tap outside does not close the dialog;
                // the user must pick one of the two buttons.
                builder.setCancelable(Boolean.FALSE);

                builder.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        BorrarBD();


                    }
                });

                // The empty listener means choosing "Cancelar" only closes the dialog and changes
                // no data.
                builder.setNegativeButton("Cancelar",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                builder.show();



            }
        });

        return root;
    }


    private void LanzarActividad() {
        Intent intent = new Intent(getActivity(), MainNavigation.class);
        startActivity(intent);
        getActivity().finish();
    }

    private void obtenerPreferencias() {
        SharedPreferences preferences = getActivity().getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);

        // Defaults: missing "idioma" and "reverso" read as "", and "sincronizar" as "si", so on a
        // first run the obverse and sync switches show on.
        String idiomaPreferencia = preferences.getString("idioma", "");
        String anversoPreferencia = preferences.getString("reverso", "");
        String sincronizarPreferencia = preferences.getString("sincronizar", "si");


        Locale localidad = Locale.getDefault();
        String idiomalocal = localidad.getLanguage();


        // The English switch is on if "EN" was saved or if the current default language is "en";
        // for example, a device in English with nothing saved still shows it checked.
        if (idiomaPreferencia.equals("EN") || idiomalocal.equalsIgnoreCase("EN")) {
            swIdioma.setChecked(true);
        }
        // Switches are only ever set to true here; otherwise they keep the state they were
        // inflated with.
        if (anversoPreferencia.equals("")) {
            swAnverso.setChecked(true);
        }
        if (sincronizarPreferencia.equals("si")) {

            swSincronizar.setChecked(true);
        }
    }

    private void iniciarObjetos(View root) {
        btnGuardarConf = (Button) root.findViewById(R.id.btn_guardar_conf);
        swAnverso = (Switch) root.findViewById(R.id.sw_anverso);
        swIdioma = (Switch) root.findViewById(R.id.sw_idioma);
        swSincronizar = (Switch) root.findViewById(R.id.sw_sincronizar);
        btn_restablecer = root.findViewById(R.id.menu_op_btn_restablecer);
    }

    /**
     * A null where clause touches every row: CANTIDAD becomes 0 in TMonedas, TMonedasEN and
     * TMonedasColecciones, and all TMonedasAno rows are deleted, while the coin rows themselves
     * remain.
     */
    private void BorrarBD(){
        SQLiteDatabase db = new BaseDatos2(getContext()).getReadableDatabase();

        if (db != null) {

            ContentValues valores2 = new ContentValues();

            valores2.put("CANTIDAD", 0);
            db.update("TMonedas", valores2, null, null);
            db.update("TMonedasEN", valores2, null, null);
            db.delete("TMonedasAno", null, null);
            db.update("TMonedasColecciones",valores2,null,null);

            db.close();

        }
    }
}

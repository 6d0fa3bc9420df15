/*
 * Settings screen with two switches, one for the app language and one for which coin face is
 * shown. onCreate binds the views, then loads the saved values from the "MisPreferencias"
 * SharedPreferences into the switches. The save button writes both choices back, applies the
 * chosen locale to the base context's resources, shows a Snackbar, and then starts MainActivity
 * and finishes this activity so the new settings are picked up there.
 */
package com.dallenex.monedas.Configuracion;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.dallenex.monedas.MainActivity;
import com.dallenex.monedas.R;

import java.util.Locale;

public class OpcionesApp extends AppCompatActivity {

    Switch swIdioma,swAnverso;
    Button btnGuardarConf;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_configuration);
        // iniciarObjetos must run before obtenerPreferencias and the listener setup, because both
        // use the switch and button fields it assigns.
        iniciarObjetos();
        obtenerPreferencias();

        //ESCUCHA EL BOTON DE GUARDAR CAMBIOS
        btnGuardarConf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //PREFERENCIAS
                SharedPreferences misPreferencias =
                        getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = misPreferencias.edit();

                //IDIOMA
                if(swIdioma.isChecked()){
                    // "EN" is stored for English and an empty string for Spanish;
                    // obtenerPreferencias checks for exactly "EN".
                    editor.putString("idioma","EN");
                    // Changing the default locale and updating the base resources only affects
                    // text loaded afterwards, so the views already on screen keep their language
                    // until MainActivity is relaunched.
                    Locale idiom = new Locale("en","EN");
                    Locale.setDefault(idiom);
                    Configuration config= new Configuration();
                    config.locale=idiom;
                    getBaseContext().getResources().updateConfiguration(config,
                            getBaseContext().getResources().getDisplayMetrics());
                }else{
                    editor.putString("idioma","");
                    Locale idiom = new Locale("es","ES");
                    Locale.setDefault(idiom);
                    Configuration config= new Configuration();
                    config.locale=idiom;
                    getBaseContext().getResources().updateConfiguration(config,
                            getBaseContext().getResources().getDisplayMetrics());
                }
                // commit writes the preferences synchronously before the next step.
                editor.commit();
                //ANERVERSO O REVERSO
                if(swAnverso.isChecked()){
                    // A checked switch stores "" for "reverso" and an unchecked one stores "r"; a
                    // missing key also reads as "", so the default state is checked.
                    editor.putString("reverso","");
                }else{
                    editor.putString("reverso","r");
                }
                editor.commit();
                //MENSAJE
                Snackbar.make(view,"Preferencias Guardadas",Snackbar.LENGTH_SHORT).show();
                //LANZA ACTIVIDAD PRINCIPAL
                LanzarActividad();
            }
        });
    }

    //FUNCION QUE SALTA A LA ACTIVIDAD PRINCIPAL Y FINALIZA ESTA ACTIVIDAD
    private void LanzarActividad() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();

    }

    //FUNCION QUE RECUPERA LOS VALORES DE LAS PREFERENCIA Y LOS ACOMODA EN LOS SWITCH
    private void obtenerPreferencias(){
        SharedPreferences misPreferencias= getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);

        // The language switch is turned on when "EN" was saved, or when nothing was saved but the
        // device default language is English.
        String idioma = misPreferencias.getString("idioma","");
        boolean idiomaLocalEN = Locale.getDefault().getLanguage().equalsIgnoreCase("EN");
        String anverso = misPreferencias.getString("reverso","");
        if(idioma.equals("EN")){
            swIdioma.setChecked(true);
        }else if(idiomaLocalEN){
            swIdioma.setChecked(true);
        }
        // The switches are only ever set to checked here; otherwise they keep whatever state the
        // layout gives them.
        if(anverso.equals("")){
            swAnverso.setChecked(true);
        }

    }

    //INICIA LOS OBJETOS
    private void iniciarObjetos() {
        btnGuardarConf=(Button)findViewById(R.id.btn_guardar_conf);
        swAnverso=(Switch)findViewById(R.id.sw_anverso);
        swIdioma=(Switch)findViewById(R.id.sw_idioma);
    }

}

/*
 * Fills the first tab with one coin's data and lets the user switch its picture between the two
 * faces. onCreateView binds the views first. LlenarDatos then queries TMonedas or TMonedasEN,
 * chosen by Detalles.idioma_detalles, for Detalles.id_moneda_detalles and writes each column into
 * its TextView. Finally the flip button is wired. The pictures are drawable resources named "m"
 * plus the coin id, with an "r" suffix for the reverse face.
 */
package com.dallenex.monedas.ui.Detalles;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dallenex.monedas.BaseDatos2;
import com.dallenex.monedas.R;

public class FragTab1 extends Fragment
{

    int id_moneda;

    TextView tv_letras_reverso;
    Button btn_girar;
    /**
     * True while the reverse picture is shown, which is the picture LlenarDatos loads first. The
     * button handler flips it on each press.
     */
    Boolean girar=true;
    ImageView imagen_moneda;

    TextView tipo, orientacion, peso, añodes, material, forma, valor, anofab, anverso, reverso, observ,tv_mk;


    public FragTab1() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_frag_tab1, container, false);

        SetupView(view);

        LlenarDatos(Detalles.id_moneda_detalles);

        btn_girar.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The first press loads "m<id>" and labels it "Anverso", and the next press loads
                // "m<id>r" and labels it "Reverso", alternating after that. For id 7 this gives
                // m7, then m7r.
                if(girar==true)
                {
                    Uri uri = Uri.parse("android.resource://com.dallenex.monedas/drawable/m"+Detalles.id_moneda_detalles);
                    imagen_moneda.setImageURI(uri);
                    tv_letras_reverso.setText("Anverso");
                    girar=false;
                }
                else if(girar==false)
                {
                    Uri uri = Uri.parse("android.resource://com.dallenex.monedas/drawable/m"+Detalles.id_moneda_detalles+"r");
                    imagen_moneda.setImageURI(uri);
                    tv_letras_reverso.setText("Reverso");
                    girar=true;
                }

            }
        });

        return view;
    }

    private void LlenarDatos(int idMoneda)
    {
        BaseDatos2 gestor = new BaseDatos2(getContext());
        SQLiteDatabase BaseDatos = gestor.getReadableDatabase();

        Cursor datos = BaseDatos.rawQuery("SELECT * FROM TMonedas"+Detalles.idioma_detalles+" WHERE ID =" + idMoneda, null);

        datos.moveToFirst();

        // Every matching row writes to the same views, so the values shown are those of the last
        // row read.
        do
        {
            // The reverse picture is loaded first, which matches girar starting as true.
            Uri uri = Uri.parse("android.resource://com.dallenex.monedas/drawable/m"+idMoneda+"r");
            imagen_moneda.setImageURI(uri);

            int idcoleccion = datos.getInt(0);
            String pais = datos.getString(1);
            String nombre = datos.getString(2);
            String valor_moneda = datos.getString(3);
            String material_moneda = datos.getString(4);
            String forma_moneda = datos.getString(5);
            String calidadano = datos.getString(6);

            // A non-empty quality text gets a " - " prefix, so year 1990 with "UNC" shows as "1990
            // - UNC". An empty quality adds nothing after the year and its trailing space.
            if(calidadano.equals(""))
            {
                calidadano="";
            }
            else
            {
                calidadano=" - "+calidadano;
            }

            int añofab = datos.getInt(7);
            String anverso_moneda = datos.getString(8);
            String reverso_moneda = datos.getString(9);
            String peso_moneda = datos.getString(10);
            String observ_moneda = datos.getString(11);
            int cantidad_moneda = datos.getInt(12);
            // Column 15 fills orientation and column 14 fills type, in that order. Column 13 is
            // not read here.
            String orientacion_moneda = datos.getString(15);
            String tipo_moneda = datos.getString(14);
            String mk = datos.getString(16);

            String moneda_desmonetizada = datos.getString(17);

            // The value "0" in column 17 shows "No"; any other value shows "Si".
            if(moneda_desmonetizada.equals("0"))
            {
                moneda_desmonetizada="No";
            }
            else
            {
                moneda_desmonetizada="Si";
            }

            añodes.setText(moneda_desmonetizada);

            anofab.setText(añofab + " "+calidadano);
            material.setText(material_moneda);
            forma.setText(forma_moneda);

            // The value text is parsed as a float. "0" shows the country text from column 1
            // instead of a value. A positive value is divided by 20 and shown with " USD", so 40
            // gives "2.0 USD". A negative value is shown with its sign removed, so -5 gives "5.0".
            Float val = Float.valueOf(valor_moneda);

            if(valor_moneda.equals("0"))
            {
                valor.setText(pais);
            }
            else if(val>0)
            {
                String usd = String.valueOf((val * 1)/20);
                usd = usd+" USD";

                valor.setText(usd);
            }
            else
            {
                String v = String.valueOf(val*-1);
                valor.setText(v);
            }

            peso.setText(peso_moneda+" grs.");
            orientacion.setText(orientacion_moneda);
            tipo.setText(tipo_moneda);
            anverso.setText(anverso_moneda);
            reverso.setText(reverso_moneda);
            observ.setText(observ_moneda);
            // Column 16 is shown after the fixed prefix "KM# ".
            tv_mk.setText("KM# "+mk);
        }
        while (datos.moveToNext());

        datos.close();
        BaseDatos.close();
    }

    private void BuscarDetalles()
    {

    }

    /**
     * Must run before LlenarDatos and before the click listener is set, because both use these
     * fields.
     */
    private void SetupView(View view)
    {
        imagen_moneda = (ImageView)view.findViewById(R.id.img_lymoneda_moneda);
        añodes = (TextView)view.findViewById(R.id.tv_lymoneda_desmonetizcion_moneda);
        material = (TextView)view.findViewById(R.id.tv_lymoneda_material_moneda);
        forma = (TextView)view.findViewById(R.id.tv_lymoneda_forma_moneda);
        valor = (TextView)view.findViewById(R.id.tv_lymoneda_valor_moneda);
        anofab = (TextView)view.findViewById(R.id.tv_lymoneda_ano_moneda);
        anverso = (TextView)view.findViewById(R.id.tv_lymoneda_anverso_moneda);
        reverso = (TextView)view.findViewById(R.id.tv_lymoneda_reverso_moneda);
        observ = (TextView)view.findViewById(R.id.tv_lymoneda_observaciones_moneda);
        peso = (TextView)view.findViewById(R.id.tv_lymoneda_peso_moneda);
        orientacion = (TextView)view.findViewById(R.id.tv_lymoneda_orientacion_moneda);
        tipo = (TextView)view.findViewById(R.id.tv_lymoneda_tipo_moneda);

        btn_girar = (Button) view.findViewById(R.id.btn_detalle_moneda_girar);

        tv_letras_reverso = (TextView) view.findViewById(R.id.tv_letras_reverso);

        tv_mk = (TextView) view.findViewById(R.id.km_moneda);
    }
}

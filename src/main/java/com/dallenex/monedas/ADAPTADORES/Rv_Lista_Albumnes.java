/*
 * RecyclerView adapter that shows each collection (album) as a card with its image, name,
 * description and coin count, and opens the Album screen for the tapped collection.
 * onCreateViewHolder inflates cv_lista_colecciones, the holder constructor finds its views, and
 * onBindViewHolder fills them and sets the click handler that calls LanzarColecciones with the
 * collection's id.
 */
package com.dallenex.monedas.ADAPTADORES;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dallenex.monedas.POJOS.POJO_Colecciones;
import com.dallenex.monedas.R;
import com.dallenex.monedas.ui.Colecciones.Album;

import java.util.List;

public class Rv_Lista_Albumnes extends RecyclerView.Adapter<Rv_Lista_Albumnes.lista_colecciones_VH> {

    /**
     * Stored by reference, so the adapter reflects later changes to the caller's list.
     */
    List<POJO_Colecciones> lista_colecciones;
    Activity activity;

    public Rv_Lista_Albumnes(List<POJO_Colecciones> lista_colecciones, Activity activity) {
        this.lista_colecciones=lista_colecciones;
        this.activity=activity;
    }

    public static class lista_colecciones_VH extends RecyclerView.ViewHolder{

        CardView cv_colecciones;
        ImageView imageView;
        TextView nombre;
        TextView desc;
        TextView cantidad;

        public lista_colecciones_VH(View vista_lista_colecciones){
            super(vista_lista_colecciones);
            cv_colecciones=(CardView)vista_lista_colecciones.findViewById(R.id.cv_colecciones_moneda);
            imageView=(ImageView)vista_lista_colecciones.findViewById(R.id.cv_grid_img_lista_colecciones);
            nombre=(TextView)vista_lista_colecciones.findViewById(R.id.cv_grid_lista_colecciones_nombre);
            desc=(TextView)vista_lista_colecciones.findViewById(R.id.cv_grid_lista_colecciones_desc);
            cantidad=(TextView)vista_lista_colecciones.findViewById(R.id.tv_cv_lista_colecciones_cantidad);
        }
    }

    @Override
    public lista_colecciones_VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View vista_lista_colecciones= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cv_lista_colecciones,parent,false);
        return new lista_colecciones_VH(vista_lista_colecciones);
    }

    @Override
    public void onBindViewHolder(lista_colecciones_VH holder, final int position) {

        Uri imageUri = Uri.parse("android.resource://com.dallenex.monedas/drawable/"
                + lista_colecciones.get(position).getId_foto());
        holder.imageView.setImageURI(imageUri);
        holder.nombre.setText(lista_colecciones.get(position).getNombre());
        // The description is shown with the prefix "/ de ", e.g. a description of 40 is displayed
        // as "/ de 40".
        holder.desc.setText("/ de "+lista_colecciones.get(position).getDesc());
        // String.valueOf keeps setText from treating the number as a resource id.
        holder.cantidad.setText(String.valueOf(lista_colecciones.get(position).getNum_monedas()));

        // The listener captures the position from this bind and is replaced on every rebind of a
        // recycled holder.
        holder.cv_colecciones.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Although the variable is named idMoneda, it holds the collection's id, which is
                // sent to Album under the "id_moneda" key.
                int idMoneda = lista_colecciones.get(position).getId();
                LanzarColecciones(idMoneda);
            }
        });
    }

    @Override
    public int getItemCount() {
        return lista_colecciones.size();
    }

    private void LanzarColecciones(int idMoneda) {
        Intent intent = new Intent(activity, Album.class);
        intent.putExtra("id_moneda",idMoneda);
        activity.startActivity(intent);
    }
}

/*
 * Shows a coin's saved entries as editable cards, each with a description, a value, a quality
 * spinner, and delete and edit buttons. Both buttons write through static FragTab2 methods using
 * the stored activity, then change the adapter's list so the rows match what was saved. Delete
 * highlights the card, waits 500 ms, then removes the entry, its collection movement and the list
 * item. Edit toggles the row: the first tap unlocks the fields, and the second parses the value,
 * saves, updates the item in memory and locks the fields again.
 */
package com.dallenex.monedas.ADAPTADORES;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dallenex.monedas.POJOS.POJO_MONEDA_LISTA;
import com.dallenex.monedas.R;
import com.dallenex.monedas.ui.Detalles.FragTab2;

import java.util.List;

public class RV_Adapter_MisMonedas extends RecyclerView.Adapter<RV_Adapter_MisMonedas.lista_moneda_vh> {

    /**
     * The caller's list itself; removals made here also change it.
     */
    List<POJO_MONEDA_LISTA> lista;

    Activity activity;



    public RV_Adapter_MisMonedas(List<POJO_MONEDA_LISTA> lista, Activity activity){
        this.lista = lista;
        this.activity = activity;
    }

    @NonNull
    @Override
    public lista_moneda_vh onCreateViewHolder(@NonNull ViewGroup parent, int viewType){

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cv_detalle_moneda_lista, parent, false);
        return new lista_moneda_vh(v);

    }

    @Override
    public void onBindViewHolder(@NonNull final lista_moneda_vh holder, final int position){


        holder.et_desc_moneda.setText(lista.get(position).getDesc());
        holder.et_valor_moneda.setText(String.valueOf(lista.get(position).getNum()));
        // The quality code is used directly as the spinner position, so it must be an index into
        // calidad_array.
        holder.spinner.setSelection(lista.get(position).getCalidad());
        // A reused row drops the highlight that a delete tap gave its card.
        holder.cv_lista_detalle_monedas.setCardBackgroundColor(Color.WHITE);

        holder.btn_eliminar_moneda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The highlight appears at once and stays through the 500 ms wait, marking which
                // card is being removed.
                holder.cv_lista_detalle_monedas.setCardBackgroundColor(Color.rgb(0, 0, 250));
                // Keeping the object instead of the index lets the delayed task find the right
                // item even if rows shift during the wait.
                final POJO_MONEDA_LISTA moneda = lista.get(position);


                // A Handler built with no Looper uses the current thread's Looper; the click runs
                // on the main thread, so the delete runs there too.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Deletes the database entry and its collection movement through FragTab2,
                        // then drops the item from the backing list. The tapped item is looked up
                        // again, so nothing happens if it is already gone, and a tap on another
                        // row removes only that row's item.
                        if(lista.contains(moneda)){
                            holder.cv_lista_detalle_monedas.setCardBackgroundColor(Color.rgb(0, 0, 250));
                            notifyDataSetChanged();
                            FragTab2.EliminarMoneda(moneda.getId(),activity, moneda.getOtro(),moneda.getId_moneda());
                            FragTab2.EliminarMovimientoColeccion(moneda.getId_moneda(),activity);
                            lista.remove(moneda);
                        }
                    }
                },500);

            }
        });

        holder.btn_modificar_moneda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An enabled description field means the row is in edit mode, so this tap
                // confirms; otherwise the tap starts editing.
                if(holder.et_desc_moneda.isEnabled() == true){

                    // The value field must hold a whole number. Empty or non-numeric text saves
                    // nothing and leaves the row in edit mode.
                    int valor;
                    try {
                        valor = Integer.valueOf(holder.et_valor_moneda.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // The spinner position is saved as the quality code, the same code that
                    // onBindViewHolder uses as the selection.
                    FragTab2.ActualizarMoneda(lista.get(position).getId(),
                            holder.et_desc_moneda.getText().toString(),
                            valor,
                            activity, holder.spinner.getSelectedItemPosition());

                    // The list item is updated too, so a rebind from the list shows the saved
                    // description and quality without reloading.
                    lista.get(position).setCalidad(holder.spinner.getSelectedItemPosition());
                    lista.get(position).setDesc(holder.et_desc_moneda.getText().toString());
                    lista.get(position).setValor(valor);


                    // Locking the three fields ends edit mode; the next tap on this button enters
                    // it again.
                    holder.et_desc_moneda.setEnabled(false);
                    holder.et_valor_moneda.setEnabled(false);
                    holder.spinner.setEnabled(false);


                    holder.btn_modificar_moneda.setBackgroundResource(R.drawable.a_editar);

                }else{

                    holder.et_desc_moneda.setEnabled(true);
                    holder.et_valor_moneda.setEnabled(true);
                    holder.spinner.setEnabled(true);

                    // The icon switches to the confirm drawable to show that the next tap saves.
                    holder.btn_modificar_moneda.setBackgroundResource(R.drawable.a_confirm);
                    holder.et_desc_moneda.requestFocus();
                }

                holder.spinner.setSelection(holder.spinner.getSelectedItemPosition());




            }
        });

    }


    @Override
    public int getItemCount(){
        return lista.size();
    }


    /**
     * Each holder builds its spinner from R.array.calidad_array and starts it disabled, so quality
     * can change only while the row is in edit mode.
     */
    public static class lista_moneda_vh extends RecyclerView.ViewHolder{

        CardView cv_lista_detalle_monedas;

        TextView tv_mum_lista_moneda;
        TextView et_desc_moneda;
        TextView et_valor_moneda;
        TextView et_calidad_moneda;

        Spinner spinner;

        Button btn_eliminar_moneda;
        Button btn_modificar_moneda;

        public lista_moneda_vh(@NonNull View itemView) {
            super(itemView);

            cv_lista_detalle_monedas = itemView.findViewById(R.id.cv_detalle_moneda);
            et_desc_moneda = (EditText) itemView.findViewById(R.id.et_cv_detalle_moneda_desc);
            btn_eliminar_moneda = itemView.findViewById(R.id.btn_cv_detalle_moneda_eliminar);
            btn_modificar_moneda = itemView.findViewById(R.id.cv_detalle_moneda_btn_modificar);
            et_valor_moneda = (EditText) itemView.findViewById(R.id.et_cv_detalle_moneda_valor);
            spinner = itemView.findViewById(R.id.sp2_cv_detalle_moneda_calidad);
            spinner.setEnabled(false);

            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(itemView.getContext(),R.array.calidad_array,android.R.layout.simple_spinner_item);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);


        }
    }



}

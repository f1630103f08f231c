/*
 * Lists role entries as clickable titles and hands the tapped entry to the hosting BankDetailList
 * screen. Each bind sets the title from the row's role and adds a click handler. The handler calls
 * AdapterClicked with the role and role id joined by a comma, stores the row's SNo and id in
 * static fields of BankDetailList, and then posts a BankDetails message on GlobalBus.
 */
package com.melvevia.rchanda.Util;

import android.content.Context;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvevia.rchanda.Activities.BankDetailList;
import com.melvevia.rchanda.Api.Object.BankDetailUser;
import com.melvevia.rchanda.R;

import java.util.ArrayList;

public class BankDetailRoleAdapter extends RecyclerView.Adapter<BankDetailRoleAdapter.MyViewHolder> {

    private ArrayList<BankDetailUser> transactionsList;
    private Context mContext;

    public BankDetailRoleAdapter(ArrayList<BankDetailUser> transactionsList, Context mContext) {
        this.transactionsList = transactionsList;
        this.mContext = mContext;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView title;

        public MyViewHolder(View view) {

            super(view);

            title = view.findViewById(R.id.title);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bank_detail_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final BankDetailUser role = transactionsList.get(position);
        // Runs on every bind, so it logs once for each row scrolled into view, not only on clicks.
        Log.e("MEssage", " click");
        holder.title.setText(role.getRole() + "");
        holder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast below needs the adapter built with a BankDetailList context, or a click
                // throws ClassCastException. The statics are set after AdapterClicked returns, so
                // that call still sees their earlier values.
                Log.e("MEssage", " 11 " + role.getRole() + " " + role.getId());
                ((BankDetailList) mContext).AdapterClicked(role.getRole() + "," + role.getRoleId());
                // Both statics are assigned before the bus post, so they already hold this row's
                // values when the message goes out.
                BankDetailList.SNo = role.getSNo();

                BankDetailList.roleidpayment = role.getId();
                ActivityActivityMessage m = new ActivityActivityMessage("", "BankDetails");
                GlobalBus.getBus().post(m);
            }
        });
    }

    @Override
    public int getItemCount() {
        return transactionsList.size();
    }

}

/*
 * Shows user-list rows in a RecyclerView and opens the wallet transfer screen when a row's
 * transfer icon is tapped. onCreateViewHolder inflates a row, MyViewHolder looks up its views
 * once, and onBindViewHolder fills them from the row at that position. The adapter reads its list
 * by reference, and updateList swaps in a new list and redraws the rows.
 */
package com.melvevia.rchanda.Userlist.ui;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvevia.rchanda.Activities.WalletTransfer;
import com.melvevia.rchanda.R;
import com.melvevia.rchanda.Userlist.dto.UserListRetailer;

import java.util.ArrayList;

public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.MyViewHolder> {

    private ArrayList<UserListRetailer> transactionsList;
    private Context mContext;
    int resourceId=0;

    public UserListAdapter(ArrayList<UserListRetailer> transactionsList,Context mContext ) {
        this.transactionsList = transactionsList;
        this.mContext=mContext;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        public TextView retailerName,companyName,mobileText;
        public Button btnViewDetail,btnViewLadger;
        public ImageView btnTopupTranfer;


        public MyViewHolder(View view) {

            super(view);

            retailerName = view.findViewById(R.id.retailerName);
            companyName= view.findViewById(R.id.companyName);
            mobileText = view.findViewById(R.id.mobileText);
            btnViewDetail = view.findViewById(R.id.btnViewDetail);
            btnViewLadger = view.findViewById(R.id.btnViewLadger);
            btnTopupTranfer = view.findViewById(R.id.btnTopupTranfer);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attach lets the row take the parent's layout params while RecyclerView
        // attaches the view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dis_memberlist_adapter, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final UserListRetailer retailer = transactionsList.get(position);
        // Concatenating with an empty string shows a null value as the text "null" instead of
        // throwing. The view held in retailerName shows the balance.
        holder.retailerName.setText(retailer.getBalance_amount() + "");
        holder.companyName.setText(retailer.getName() + "");
        holder.mobileText.setText(retailer.getMobileno() + "");
        // The listener captures this bind's retailer, and each rebind replaces it, so a recycled
        // row always acts on the row it currently shows.
        holder.btnTopupTranfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras carry name, mobile number and balance under the keys member_name,
                // dis_name and balance, so WalletTransfer must read these same keys.
                Intent intent=new Intent(mContext,WalletTransfer.class);
                intent.putExtra("member_name",retailer.getName());
                intent.putExtra("dis_name",retailer.getMobileno());
                intent.putExtra("balance",retailer.getBalance_amount());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return transactionsList.size();
    }



    /**
     * Keeps the given list without copying it, then calls notifyDataSetChanged, which rebinds
     * every visible row. A null list would make the next getItemCount throw.
     */
    public void updateList(ArrayList<UserListRetailer> transactionsList) {
        this.transactionsList = transactionsList;
        notifyDataSetChanged();
    }
}

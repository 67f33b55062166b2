/*
 * Shows each BluetoothDevice in the given list as a row with its name and hardware address. The
 * adapter reads the list by reference and only maps positions to rows.
 */
package com.ixtador.dinno.adapter;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtador.dinno.R;

import java.util.List;

public class DevicesAdapter extends RecyclerView.Adapter<DevicesAdapter.ViewHolder> {

    /**
     * Read directly on each bind and on each count, so the caller must notify the adapter after
     * adding or clearing devices.
     */
    private List<BluetoothDevice> list_bluetooth;
    private Activity activity;

    public DevicesAdapter(List<BluetoothDevice> list_bluetooth, Activity activity) {
        this.list_bluetooth = list_bluetooth;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_bluetooth_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BluetoothDevice data = list_bluetooth.get(position);

        // BluetoothDevice.getName can return null when no name is known, and setText then leaves
        // the field empty. The address line below still identifies the device.
        holder.tv_device_name.setText(data.getName());
        holder.tv_device_address.setText(data.getAddress());
    }

    @Override
    public int getItemCount() {
        return list_bluetooth.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_device_name, tv_device_address;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_device_name = itemView.findViewById(R.id.tv_device_name);
            tv_device_address = itemView.findViewById(R.id.tv_device_address);
        }
    }
}

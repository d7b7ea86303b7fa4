/*
 * Shows the billing projects as a grid whose last cell is an add button. onResume reloads every
 * BillProModel row and appends one blank model to serve as that add cell. The click listener set
 * in onCreateView treats the last position as "add" and sends any other position's project id to
 * BillInfoActivity as a string extra.
 */
package com.prilelix.kuaikebill.view.probill;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.prilelix.kuaikebill.R;
import com.prilelix.kuaikebill.adapter.BillProAdapter;
import com.prilelix.kuaikebill.model.BillProModel;

import org.litepal.LitePal;

import java.util.List;

/*
账单项目的fragment
 */
public class BillFragment extends Fragment {
    private GridView gv_bill_pro;
    private List<BillProModel> billProModelList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bill, container, false);
        gv_bill_pro = rootView.findViewById(R.id.gv_bill_pro);
        gv_bill_pro.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no saved projects the list holds only the blank model, so position 0 equals
                // size - 1 and opens AddProActivity. With 3 projects, positions 0–2 open their
                // details and position 3 adds a project.
                if (position == billProModelList.size() - 1) {//最后一项是添加项目
                    startActivity(new Intent(getActivity(), AddProActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), BillInfoActivity.class);
                    intent.putExtra("proid", billProModelList.get(position).getId() + "");
                    startActivity(intent);
                }
            }
        });
        return rootView;
    }

    //每次回到界面时重新加载项目
    @Override
    public void onResume() {
        super.onResume();
        billProModelList = LitePal.findAll(BillProModel.class);
        // This blank model is never saved; it exists only so that the adapter draws one extra cell
        // for adding a project.
        billProModelList.add(new BillProModel());//添加项目的格子
        gv_bill_pro.setAdapter(new BillProAdapter(getActivity(), billProModelList));
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}

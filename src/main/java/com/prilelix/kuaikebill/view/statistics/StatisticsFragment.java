/*
 * Builds a statistics screen with a vertical list and a line chart, and hands Uri events to its
 * host activity. When the view is created, the layout is inflated and widgets are looked up from
 * it. The list is then filled with ten numbered labels through RevPayClassAdapter. Next the chart
 * axes are styled, and only after that is a twelve-point data set attached. The host must
 * implement OnFragmentInteractionListener or attaching fails.
 */
package com.prilelix.kuaikebill.view.statistics;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.prilelix.kuaikebill.R;
import com.prilelix.kuaikebill.adapter.RevPayClassAdapter;

import java.util.ArrayList;
import java.util.List;

public class StatisticsFragment extends Fragment {
    /**
     * Set in onCreateView before initWidget runs, because every findViewById call in the helpers
     * searches this view.
     */
    private View rootView;
    private LineChart lineChart;
    private RecyclerView rv_pay_class;
    private RevPayClassAdapter revPayClassAdapter;
    /**
     * Recreated on each initWidget call, so a rebuilt view starts from a fresh list rather than
     * appending to the old one.
     */
    private List<String> stringList;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    public StatisticsFragment() {
    }
    /**
     * Puts both strings in the argument bundle so they survive fragment recreation; onCreate reads
     * them back under the same keys.
     */
    public static StatisticsFragment newInstance(String param1, String param2) {
        StatisticsFragment fragment = new StatisticsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the bare constructor instead of
        // newInstance; both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    //加载主界面。
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Passing false for attachToRoot means the container only supplies layout params; the
        // fragment manager adds the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_statistics, container,false);
        initWidget();
        return  rootView;
    }

    private void initWidget() {
        stringList = new ArrayList<>();
        lineChart = rootView.findViewById(R.id.lineChart);
        rv_pay_class = rootView.findViewById(R.id.rv_pay_class);

        // Produces the labels "0" through "9" as strings.
        for(int i=0;i<10;i++){
            stringList.add(i +"");
        }
        revPayClassAdapter = new RevPayClassAdapter(getActivity(),stringList);
        rv_pay_class.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_pay_class.setAdapter(revPayClassAdapter);

        initLineChart();
        initLineView();
    }

    private void initLineChart() {
        XAxis xAxis;
        xAxis =lineChart.getXAxis();//获得X轴对象。
        xAxis.setTextColor(getResources().getColor(R.color.colorGrayEnd));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        // Stretches the touch matrix by 1.3 along X and 1.0 along Y so the chart opens slightly
        // zoomed horizontally; with scaling disabled below, the user cannot pinch to change that.
        lineChart.getViewPortHandler().getMatrixTouch().postScale(1.3f,1.0f);
        //禁用双指缩放
        lineChart.setScaleEnabled(false);
        lineChart.setScaleX(1f);

        YAxis yAxisLeft;
        YAxis yAxisRight;
        // Only the left axis keeps visible labels; the right one is turned off below.
        yAxisLeft = lineChart.getAxisLeft();
        yAxisRight = lineChart.getAxisRight();

        yAxisLeft.setTextColor(getResources().getColor(R.color.colorGrayEnd));
        yAxisRight.setEnabled(false);//让右边的y轴不可见

    }

    private void initLineView() {
        List<Entry> lineRevData = new ArrayList<>();
        // Builds twelve entries for x = 1 to 12 with y = 10x; for example, x = 3 gives y = 30, so
        // the line rises from 10 to 120.
        for(int i=1;i<13;i++){
            lineRevData.add(new Entry(i, i*10));
            lineChart.moveViewToX(1);
            lineChart.notifyDataSetChanged();
        }
        LineDataSet set1 = new LineDataSet(lineRevData, "每月总消费");

        Legend legend = lineChart.getLegend();
        legend.setTextColor(getResources().getColor(R.color.colorGrayEnd));

        // A disabled Description stops the chart from drawing its default description text.
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);

        lineChart.setData(initLine(set1,getResources().getColor(R.color.colorGrayEnd)));
    }

    /**
     * Enables hollow circles at data points and wraps the styled set as the only set in a new
     * LineData.
     */
    private LineData initLine(LineDataSet dataSet, int color){
        dataSet.setDrawCircleHole(true);

        //线上数值文字的样式
        dataSet.setValueTextSize(10); // 设置线上文字的大小
        dataSet.setValueTextColor(getResources().getColor(R.color.colorGrayEnd)); //附近的文字颜色。
        LineData lineData = new LineData();
        lineData.addDataSet(dataSet);

        return lineData;
    }

    /**
     * Passes the uri to the host only while attached; after onDetach the listener is null and the
     * call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener makes attach fail with a RuntimeException
        // naming that context.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops the fragment from calling into an activity it no longer
        // belongs to.
        mListener = null;
    }


    /**
     * Implemented by the host activity to receive a Uri passed up from this fragment.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}

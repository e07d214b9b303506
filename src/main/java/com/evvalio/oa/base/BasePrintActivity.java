/*
 * Builds a 70 by 50 mm TSC label for one item and sends it through the application's shared
 * printer binder. A caller-supplied callback gets the outcome; with no callback, a progress dialog
 * and toasts report it instead. The command list is produced inside ProcessData, so the printed
 * timestamp is taken when the binder asks for the data. If the global connection flag is off,
 * nothing is sent and the failure path runs at once.
 */
package com.evvalio.oa.base;

import android.text.TextUtils;
import android.widget.Toast;

import com.evvalio.oa.BaseApplication;
import com.evvalio.oa.R;
import com.evvalio.oa.utils.MyLog;
import com.evvalio.oa.utils.TaskPrintCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import net.posprinter.posprinterface.ProcessData;
import net.posprinter.posprinterface.TaskCallback;
import net.posprinter.utils.DataForSendToPrinterTSC;

public class BasePrintActivity extends BaseActivity{

    public void printContentCallBack(String shopName, String goodName, String num, String  weight_order,
                             String weight_lcation, String mark, String  qcode,final TaskPrintCallback callback){
        // Appends a random UUID with dashes turned into slashes, so every printed code differs
        // even for the same qcode; for qcode "A7" the result looks like
        // "A7-1b4e28ba/2fa1/11d2/883f/0016d3cca427".
        String finalQcode = qcode+"-"+ UUID.randomUUID().toString().replace("-", "/");
        MyLog.i("二维码："+ finalQcode);
        if(BaseApplication.ISCONNECT){
            // A non-null callback takes over all feedback, so the dialog is shown, and later
            // hidden, only on the callback-less path.
            if(callback == null){
                showProgressDialog();
            }
            BaseApplication.myBinder.WriteSendData(new TaskCallback() {
                @Override
                public void OnSucceed() {
                    if(callback!=null){
                        callback.OnSucceed();
                    }else{
                        hideProgressDialog();
                        Toast.makeText(getApplicationContext(),getString(R.string.send_success),Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void OnFailed() {
                    if(callback!=null){
                        callback.OnFailed();
                    }else{
                        hideProgressDialog();
                        Toast.makeText(getApplicationContext(),getString(R.string.send_failed),Toast.LENGTH_SHORT).show();
                    }
                }
            }, new ProcessData() {
                @Override
                public List<byte[]> processDataBeforeSend() {
                    List<byte[]> list = new ArrayList<>();
                    String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

                    // Size, gap and CLS come first to set the label geometry and clear the image
                    // buffer before any drawing, and PRINT 1 at the end outputs one copy.
                    list.add(DataForSendToPrinterTSC.sizeBymm(70, 50));
                    list.add(DataForSendToPrinterTSC.gapBymm(1, 0));
                    list.add(DataForSendToPrinterTSC.cls());
                    list.add(DataForSendToPrinterTSC.direction(0));
                    list.add(DataForSendToPrinterTSC.qrCode(370,150,"M",4,"A",0,"M1","S3", finalQcode));
                    list.add(DataForSendToPrinterTSC.text(310,330,"TSS24.BF2",0, 1, 1,time));
                    // An empty or null mark still prints the bare caption, so the label layout
                    // stays the same either way.
                    if (!TextUtils.isEmpty(mark)) {
                        list.add(DataForSendToPrinterTSC.text(25,290,"TSS24.BF2",0, 1, 1,"备注："+mark));
                    }else {
                        list.add(DataForSendToPrinterTSC.text(25,290,"TSS24.BF2",0, 1, 1,"备注："));
                    }
                    // These fields use 2x magnification in both directions and are stacked by y
                    // coordinate: num at 230, weight_order at 175, goods name at 110.
                    list.add(DataForSendToPrinterTSC.text(25,230,"TSS24.BF2",0, 2, 2,num));
                    list.add(DataForSendToPrinterTSC.text(25,175,"TSS24.BF2",0, 2, 2,weight_order));
                    list.add(DataForSendToPrinterTSC.text(25,110,"TSS24.BF2",0, 2, 2,goodName));
                    list.add(DataForSendToPrinterTSC.direction(0));


                    list.add(DataForSendToPrinterTSC.bar(25,80,500 , 3));
                    list.add(DataForSendToPrinterTSC.text(25,30,"TSS24.BF2",0, 2, 2,shopName));
                    list.add(DataForSendToPrinterTSC.print(1));
                    return list;
                }
            });
        }else{
            if(callback!=null){
                callback.OnFailed();
            }else {
                Toast.makeText(getApplicationContext(),getString(R.string.connect_first),Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Convenience form that passes no callback, so feedback comes from the progress dialog and
     * toasts.
     */
    public void printContent(String shopName, String goodName, String num, String  weight_order,
                             String weight_lcation, String mark, String  qcode){
        printContentCallBack(shopName,goodName,num,weight_order,weight_lcation,mark,qcode,null);
    }
}

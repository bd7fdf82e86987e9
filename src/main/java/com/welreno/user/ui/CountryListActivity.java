/*
 * Shows a pickable list of countries with their dialing codes and returns the chosen one to the
 * caller. initDataAndEvent reads the caller's current code from the userCountryCode extra, binds
 * the views and close button, then init attaches a CountryAdapter and getData loads the list from
 * the server. The activity and the adapter share one list object, so rows added on the main thread
 * after the request appear once notifyDataSetChanged runs. Tapping a row sets result code 45 with
 * code, name and en_name extras and closes with a slide-out-to-bottom animation.
 */
package com.welreno.user.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.welreno.user.R;
import com.welreno.user.http.UserHttp;
import com.welreno.user.http.UserHttpImpl;
import com.welreno.user.http.response.CountryResponse;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.ThrowableConsumer;
import com.welreno.ydlcommon.remind.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CountryListActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Backing list handed to the adapter by reference; getData appends to it, so it must not be
     * replaced with a new list after init.
     */
    private List<CountryResponse.Country> list = new ArrayList<>();
    private CountryAdapter mAdapter;
    ListView mListView;
    ImageView  iv_close;
    /**
     * Raw code of the caller's current country, compared as-is against each row's code to choose
     * which row is highlighted.
     */
    String userCountryCode;

    @Override
    public int layoutResId() {
        return R.layout.activity_country_list;
    }

    @Override
    public void initDataAndEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11132, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        StatusBarUtil.setTransparent(this);
        // Read before init so the adapter gets the caller's code when it is constructed.
        userCountryCode = getIntent().getStringExtra("userCountryCode");
        mListView = findViewById(R.id.country_lv);
        iv_close=  findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> {
            CountryListActivity.this.overridePendingTransition(0, R.anim.slide_out_to_bottom);
            finish();
        });
        // Runs after the list view is bound, since init sets the adapter on it.
        init();
    }
   void  init(){
       if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11133, new Class[0], Void.TYPE).isSupported) {
           return;
       }
       mAdapter = new CountryAdapter(list,this,userCountryCode);
       mListView.setAdapter(mAdapter);
       getData();
   }
    /**
     * Fetches on the io scheduler and handles the result on the main thread, where the shared list
     * and adapter may be touched. Results are appended, not replaced, so a second call adds the
     * countries again. A failure shows its message as a toast and leaves the list as it was.
     */
    public void getData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11134, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        UserHttp userHttp = UserHttpImpl.Companion.getInstance();
        userHttp.countryList()
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(countryResponse -> {
                            list.addAll(countryResponse.getCountryList());
                            mAdapter.notifyDataSetChanged();
                        },
                        new ThrowableConsumer() {
                            public void accept(@NotNull String msg) {
                                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11137, new Class[]{String.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                ToastHelper.Companion.show(msg);
                            }
                        });
    }
    public  class CountryAdapter extends BaseAdapter {
        private List<CountryResponse.Country> list;
        private Context context;
        private String userCountryCode;

        public CountryAdapter(List<CountryResponse.Country> list, Context context, String userCountryCode) {
            this.list = list;
            this.context = context;
            this.userCountryCode = userCountryCode;
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11138, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            } else {
                return list.size();
            }
        }

        @Override
        public Object getItem(int i) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{i}, this, changeQuickRedirect, false, 11139, new Class[]{Integer.TYPE}, Object.class);
            if (result.isSupported) {
                return result.result;
            } else {
                return list.get(i);
            }
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{i, convertView, viewGroup}, this, changeQuickRedirect, false, 11140, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            if (result.isSupported) {
                return (View) result.result;
            } else {
                // Inflates a fresh row on every call rather than reusing convertView, so a row
                // never keeps the blue highlight set for another country.
                convertView = LayoutInflater.from(context).inflate(R.layout.item_country_phone_code, viewGroup, false);
                TextView name_tv = convertView.findViewById(R.id.tv_name);
                TextView code_tv = convertView.findViewById(R.id.tv_code);
                CountryResponse.Country country = list.get(i);
                name_tv.setText(country.getName());
                // Strips every "00" from the raw code before adding a plus sign: "0086" is shown
                // as "+86".
                code_tv.setText("+" + country.getCode().replace("00", ""));
                // The highlight compares the unmodified code, so userCountryCode must use the same
                // raw form, such as "0086"; a null extra simply highlights nothing.
                if (country.getCode().equals(userCountryCode)) {
                    name_tv.setTextColor(Color.parseColor("#1DA1F2"));
                    code_tv.setTextColor(Color.parseColor("#1DA1F2"));
                }
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.putExtra("code", country.getCode());
                        intent.putExtra("name", country.getName());
                        intent.putExtra("en_name", country.getEn_name());
                        // Result code 45 plus the three extras is what the caller receives; the
                        // country is the one captured for this row's position when the view was
                        // built.
                        setResult(45, intent);
                        CountryListActivity.this.overridePendingTransition(0, R.anim.slide_out_to_bottom);
                        finish();
                    }
                });
                return convertView;
            }
        }
    }
}

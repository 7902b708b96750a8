/*
 * Lets the user pick one of two options and submit it. Taps on the two rows and the join button
 * all reach onViewClicked. The row taps store the choice in selectedSex and swap which check icon
 * is visible. Join turns the choice into 0 or 1 and sends it through
 * RemoteRepository.getLoginSituation on the schedulers from RxSchedulers. A response with code
 * "00000" stores the choice under "sex" in SharedPrefs, then opens MainActivity and closes this
 * screen.
 */
package com.eltavia.everyday.reader.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;


import com.pridario.book.reader.free.R;
import com.eltavia.everyday.reader.net.error.ErrorHandler;
import com.eltavia.everyday.reader.model.beans.newbean.LoginSituationBean;
import com.eltavia.everyday.reader.model.converter.RemoteRepository;
import com.eltavia.everyday.reader.ui.base.BaseActivity;
import com.eltavia.everyday.reader.utils.SharedPrefs;
import com.eltavia.everyday.reader.utils.ToastUtils;
import com.eltavia.everyday.reader.utils.LogUtils;
import com.eltavia.everyday.reader.utils.RxSchedulers;

public class ChooseSexActivity extends BaseActivity {

    @BindView(R.id.tv_male)
    TextView tvMale;
    @BindView(R.id.iv_male_checked)
    ImageView ivMaleChecked;
    @BindView(R.id.rl_male)
    RelativeLayout rlMale;
    @BindView(R.id.tv_female)
    TextView tvFemale;
    @BindView(R.id.iv_famale_checked)
    ImageView ivFamaleChecked;
    @BindView(R.id.rl_female)
    RelativeLayout rlFemale;
    @BindView(R.id.btn_join)
    Button btnJoin;

    /**
     * Empty means nothing picked yet; submitSex refuses to send until a row has been tapped.
     */
    private String selectedSex  = "";

    public static void start(Context context) {
        Intent intent = new Intent(context, ChooseSexActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_sex;
    }

    @Override
    protected void loadData() {
        super.loadData();
    }

    @Override
    protected void initData(Bundle extras) {
        super.initData(extras);
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
    }

    @OnClick({R.id.rl_male, R.id.rl_female, R.id.btn_join})
    public void onViewClicked(View view) {
        // Taps reach here through the listeners set in the view-binding class, which share this
        // one method across all three ids.
        switch (view.getId()) {
            case R.id.rl_male:
                selectedSex = "MALE";
                ivMaleChecked.setVisibility(View.VISIBLE);
                ivFamaleChecked.setVisibility(View.GONE);
                break;

            case R.id.rl_female:
                selectedSex = "FEMALE";
                ivMaleChecked.setVisibility(View.GONE);
                ivFamaleChecked.setVisibility(View.VISIBLE);
                break;

            case R.id.btn_join:
                submitSex();
                break;
        }
    }

    private void submitSex() {
        // Shows a prompt and sends nothing until a row has been tapped.
        if (selectedSex.isEmpty()) {
            ToastUtils.showToast(getResources().getString(R.string.nb_user_choose_type_like_type));
            return;
        }

        // Stays -1 only if selectedSex held some other value, but onViewClicked sets only "MALE"
        // or "FEMALE".
        int sexCode = -1;
        if (selectedSex.equals("MALE")) {
            sexCode = 0;
        }
        else if (selectedSex.equals("FEMALE")) {
            sexCode = 1;
        }

        try {
            // The subscription is handed to addDisposable; success and failure go to the two
            // handlers below.
            addDisposable(RemoteRepository.getInstance()
                    .getLoginSituation(sexCode)
                    .compose(RxSchedulers::applySingleSchedulers)
                    .subscribe(loginSituation -> this.onSubmitSuccess(loginSituation),
                            throwable -> this.onSubmitError(throwable)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void onSubmitSuccess(LoginSituationBean info) throws Exception {

        if(info != null){
            // Any other code, or a null response, stores nothing and leaves the user on this
            // screen to try again.
            if (info.getRCode().equals("00000")) {
                SharedPrefs.getInstance().putString("sex", selectedSex);
                goToMain();
            }
        }
        // Runs after either outcome, matched or not.
        if (mDisposable!=null){
            mDisposable.dispose();
        }
    }

    private void onSubmitError(Throwable throwable) throws Exception {

        // The error goes to ErrorHandler and is logged; the selection stays, so join can be
        // pressed again.
        ErrorHandler.handleError(throwable);
        LogUtils.e(throwable);
        if (mDisposable!=null){
            mDisposable.dispose();
        }
    }

    private void goToMain() {
        MainActivity.start(this);
        // Closed after starting the main screen so back does not return here.
        finish();
    }
}

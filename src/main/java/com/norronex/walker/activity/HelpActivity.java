/*
 * Shows a fixed help-center list of questions and answers. bindViews looks up the recycler view,
 * initPage creates the adapter and attaches it, and loadData builds ten hard-coded entries and
 * hands them to the adapter. Each step uses a field set by the one before, so the calls must run
 * in that order: bindViews, then initPage, then loadData. Otherwise recyclerView or helpAdapter is
 * still null when it is used. No data is fetched from the network, and no listeners are attached.
 */
package com.norronex.walker.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.norronex.walker.R;
import com.norronex.walker.bean.HelpData;
import com.norronex.walker.view.LinearRecycleView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.HelpAdapter;

/**
 * Desc 帮助中心
 */
public class HelpActivity extends BaseActivity{
    /**
     * Set in bindViews and used in initPage, so it is null until bindViews has run.
     */
    private LinearRecycleView recyclerView;
    /**
     * Created in initPage and filled in loadData, which therefore must run after initPage.
     */
    private HelpAdapter helpAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initPage(@Nullable Bundle savedInstanceState) {
        setTitleText("帮助中心");
        helpAdapter = new HelpAdapter();
        // Lays the help entries out in a vertical list.
        recyclerView.setLinearOrientation(RecyclerView.VERTICAL,true);
        recyclerView.setAdapter(helpAdapter);
    }

    @Override
    protected void bindViews() {
        recyclerView = findViewById(R.id.aty_help_recycle);
    }

    @Override
    protected void loadData() {
        // The entries are shown in the order they are added here, so reordering the blocks below
        // reorders the help page.
        List<HelpData> helpDatas=new ArrayList<>();
        // The variable is reused, but each block assigns a new HelpData before setting fields, so
        // earlier entries already in the list keep their own title and content.
        HelpData helpData=new HelpData();
        helpData.title="走走小区是什么?";
        helpData.content="  “走走小区”是国内首款专注于小区沟通的社交平台，用户通过认证之后便可加入自己的小区，可以看到同一个小区邻里发送的信息。如果您在小区遇到了问题，比如收快递，物业信息，宠物丢了，家里失窃，孩子上学等等问题，都可以和您的邻居咨询讨论，让小区生活更加便捷，温暖。走走小区希望能够成为您心目中的“大家庭”。";
        helpDatas.add(helpData);

        helpData=new HelpData();
        helpData.title="为什么需要这么严格的签到认证？";
        helpData.content="  走走小区是专注于小区的社交平台，我们确保加入小区的都是真实邻居，保证平台交流的真实和有效性。我们采用了地理位置签到的模式，您在自己的小区附近即可成功签到，每天只能成功签到一次，连续成功签到4天即可通过认证。您可能会因为相对复杂的签到流程而没有耐心，但是走走团队希望您能够坚持，该认证过程一旦通过，您即可和小区的邻居愉快的交流。走走团队也在探索更加有效的认证方式，为您提供更好的体验。";
        helpDatas.add(helpData);

        helpData=new HelpData();
        helpData.title="如何赚取走币?";
        helpData.content="  用户发表合规的动态即可获得10个走币，但是为了防止恶意操作，会有走币赚钱上限。请您文明操作，一起维护走走小区的健康发展。未来将会有更多方式获取走币，敬请期待。";
        helpDatas.add(helpData);

        helpData=new HelpData();
        helpData.title="走币可以用来干嘛";
        helpData.content="  走币是走走小区平台的虚拟货币，目前仅支持提现，请到“我的”-“提现”页面按照页面提示操作。最小提现金额大于等于1元，大额提现需要审核，请耐心等待。";
        helpDatas.add(helpData);

        helpData=new HelpData();
        helpData.title="如何查看提现记录？";
        helpData.content="  点击“我的-提现”进入提现页面，找到右上角的“明细”即可查看所有提现记录。";
        helpDatas.add(helpData);

        helpData=new HelpData();
        helpData.title="走走需要获得哪些权限？";
        // This answer packs a numbered list of four permissions into one string, using "\n" line
        // breaks and leading spaces for the layout.
        helpData.content="  为了更方便、准确的统计你的每日行程并发放走币，走走需要您安卓设备的以下权限：\n" +
                "    1）地理位置访问权限，选择“使用期间开启”即可\n" +
                "    2）设备存储权限\n" +
                "    3）设备电话，该权限只为获取手机识别码imei\n" +
                "    4）设备相机权限，发布图片或者修改头像时会提示获取，请允许。\n" +
                "    同时需要检查、确保以上权限不被临时禁用。";
        helpDatas.add(helpData);

        helpData=new HelpData();
        helpData.title="问什么需要打开“地理位置”权限？";
        helpData.content="  在您认证小区的时候，以及发表带有地理位置的动态时，需要获取您的地理位置信息。该权限只在您使用的时候开启，无需担心消耗您宝贵的电量。";
        helpDatas.add(helpData);

        helpData=new HelpData();
        helpData.title="匿名发表是什么？";
        helpData.content="  为了您可以在平台上安心的反馈问题（非违法和政治相关话题），走走小区支持匿名发表。动态将使用随机头像，随机昵称，个人资料页面也不会显示您真实的姓名，您的个人信息将彻底得到保护。";
        helpDatas.add(helpData);

        helpData=new HelpData();
        helpData.title="如何反馈产品使用建议？";
        helpData.content="  关注走走的官方微信服务公众号”示例账号“，后台留言即可，走走将在1-3个工作日回复您！非常期待您的使用建议反馈。";
        helpDatas.add(helpData);

        helpData=new HelpData();
        helpData.title="如何联系”走走“团队？";
        helpData.content="  关注走走的官方微信服务公众号”示例账号“，后台留言即可，走走将在1-3个工作日回复您！";
        helpDatas.add(helpData);

        // The whole list is handed over in one call after all ten entries are built; nothing else
        // in this class changes it later.
        helpAdapter.setData(helpDatas);
    }

    /**
     * Left empty because the entries are display-only and have no click handling.
     */
    @Override
    protected void bindListeners() {

    }
}

package com.loopeer.android.apps.debonus.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.databinding.WebBinding;
import com.loopeer.android.apps.debonus.databinding.WebViewUtils;
import com.loopeer.android.apps.debonus.enums.ContractType;
import com.loopeer.android.apps.debonus.model.Document;
import com.loopeer.android.apps.debonus.network.ResponseTransformers;
import com.loopeer.android.apps.debonus.network.api.DocumentApi;

/**
 * Shows the server's HTML text of a contract type under the type's title.
 */
public class DocumentActivity extends DebonusBaseActivity {
    private WebBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        ContractType type = (ContractType) getIntent().getSerializableExtra("extra_document_type");
        setTitle(type.titleId);
        registerSubscription(ResponseTransformers.unwrapResponse(DocumentApi.api.getDocument(type.key))
                .doOnNext((Document document) -> WebViewUtils.loadHtml(binding.webView, document.content))
                .subscribe());
    }
}

/*
 * Connects GeneralSettingsViewHolder to its layout. Each required view is looked up by id and
 * stored in the holder's field where one exists. Where the holder has a handler, the view also
 * gets a listener that calls the matching holder method. Each view with a listener is also kept in
 * a view7f0b… field, so unbind can detach the listeners after it has nulled the holder's fields.
 * unbind may run only once.
 */
package com.sylerio.guacamole.settings.views.settingsadapter;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.sylerio.guacamole.R;

public class GeneralSettingsViewHolder_ViewBinding implements Unbinder {
    private GeneralSettingsViewHolder target;

    /**
     * One entry for each view that gets a listener. The divider and alexa_layout have only holder
     * fields, so they have no entry here.
     */
    private View view7f0b01f5;
    private View view7f0b0116;
    private View view7f0b048d;
    private View view7f0b03ce;
    private View view7f0b01b0;
    private View view7f0b04f4;
    private View view7f0b04b0;
    private View view7f0b03d8;
    private View view7f0b00a2;
    private View view7f0b043b;

    public GeneralSettingsViewHolder_ViewBinding(final GeneralSettingsViewHolder target, View source) {
        this.target = target;

        View view;
        // The view is looked up as a plain View first, so the same reference serves the typed
        // field, the stored copy and the listener.
        view = Utils.findRequiredView(source, R.id.download_over_metered_network, "field 'mDownloadOverMeteredNetwork' and method 'onDownloadOverMeteredNetwork'");
        // Throws with a message naming the field if the view is not a SwitchMaterial.
        target.mDownloadOverMeteredNetwork = Utils.castView(view, R.id.download_over_metered_network, "field 'mDownloadOverMeteredNetwork'", SwitchMaterial.class);
        view7f0b01f5 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                target.onDownloadOverMeteredNetwork(isChecked);
            }
        });

        view = Utils.findRequiredView(source, R.id.catchup_autodownloads, "field 'mCatchupAutoDownloads' and method 'onCatchupAutodownloadsClicked'");
        target.mCatchupAutoDownloads = view;
        view7f0b0116 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCatchupAutodownloadsClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.terms_conditions, "field 'mTermsConditionsLink' and method 'onPolicyLinkClicked'");
        target.mTermsConditionsLink = view;
        view7f0b048d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // castParam turns the clicked View into the TextView the handler takes, and throws
                // if it is not one. The field itself is a plain View, so the type is checked only
                // here.
                target.onPolicyLinkClicked(Utils.castParam(clicked, "doClick", 0, "onPolicyLinkClicked", 0, TextView.class));
            }
        });

        view = Utils.findRequiredView(source, R.id.privacy_policy, "field 'mPrivacyPolicyLink' and method 'onPolicyLinkClicked'");
        target.mPrivacyPolicyLink = view;
        view7f0b03ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Same handler as the terms link. The holder tells the two apart only by the
                // view's tag.
                target.onPolicyLinkClicked(Utils.castParam(clicked, "doClick", 0, "onPolicyLinkClicked", 0, TextView.class));
            }
        });

        view = Utils.findRequiredView(source, R.id.cookie_policy, "field 'mCookiePolicy' and method 'onPolicyLinkClicked'");
        target.mCookiePolicy = view;
        view7f0b01b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Third and last view sharing onPolicyLinkClicked.
                target.onPolicyLinkClicked(Utils.castParam(clicked, "doClick", 0, "onPolicyLinkClicked", 0, TextView.class));
            }
        });

        // This one view gets both a click listener and a long-click listener.
        view = Utils.findRequiredView(source, R.id.user_consent, "field 'mUserConsent', method 'onUserConsentClicked', and method 'onUserConsentLongClicked'");
        target.mUserConsent = view;
        view7f0b04f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onUserConsentClicked();
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View clicked) {
                target.onUserConsentLongClicked();
                // Returning true consumes the long press, so the click listener does not also fire
                // when the finger is lifted.
                return true;
            }
        });

        // These two get holder fields but no listeners, so unbind only nulls their fields.
        target.mUserConsentDivider = Utils.findRequiredView(source, R.id.user_consent_divider, "field 'mUserConsentDivider'");
        target.mAlexaAccount = Utils.findRequiredView(source, R.id.alexa_layout, "field 'mAlexaAccount'");

        // This and the next three views get listeners but no holder fields. They are reachable
        // only through the stored references.
        view = Utils.findRequiredView(source, R.id.third_party, "method 'onThirdPartyLicensesClicked'");
        view7f0b04b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onThirdPartyLicensesClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.provide_feedback, "method 'onProvideFeedback'");
        view7f0b03d8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onProvideFeedback();
            }
        });

        // alexa_account is the click target, a different id from the alexa_layout field above.
        view = Utils.findRequiredView(source, R.id.alexa_account, "method 'onAlexaAccountLink'");
        view7f0b00a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onAlexaAccountLink();
            }
        });

        view = Utils.findRequiredView(source, R.id.sleep_timer, "method 'onSleepTimerClicked'");
        view7f0b043b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSleepTimerClicked();
            }
        });
    }

    @Override
    public void unbind() {
        GeneralSettingsViewHolder target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The holder's fields are cleared before the listeners are detached. This is why the
        // detaching below goes through the stored references.
        target.mDownloadOverMeteredNetwork = null;
        target.mCatchupAutoDownloads = null;
        target.mTermsConditionsLink = null;
        target.mPrivacyPolicyLink = null;
        target.mCookiePolicy = null;
        target.mUserConsent = null;
        target.mUserConsentDivider = null;
        target.mAlexaAccount = null;

        ((CompoundButton) view7f0b01f5).setOnCheckedChangeListener(null);
        view7f0b01f5 = null;
        view7f0b0116.setOnClickListener(null);
        view7f0b0116 = null;
        view7f0b048d.setOnClickListener(null);
        view7f0b048d = null;
        view7f0b03ce.setOnClickListener(null);
        view7f0b03ce = null;
        view7f0b01b0.setOnClickListener(null);
        view7f0b01b0 = null;
        view7f0b04f4.setOnClickListener(null);
        // The consent row had two listeners, so both are removed.
        view7f0b04f4.setOnLongClickListener(null);
        view7f0b04f4 = null;
        view7f0b04b0.setOnClickListener(null);
        view7f0b04b0 = null;
        view7f0b03d8.setOnClickListener(null);
        view7f0b03d8 = null;
        view7f0b00a2.setOnClickListener(null);
        view7f0b00a2 = null;
        view7f0b043b.setOnClickListener(null);
        view7f0b043b = null;
    }
}

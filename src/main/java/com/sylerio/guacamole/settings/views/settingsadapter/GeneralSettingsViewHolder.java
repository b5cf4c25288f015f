/*
 * Holds the fixed general-settings section: a metered-download switch, policy links, feedback,
 * Alexa, sleep timer and consent rows. Each user action is passed to every SettingsViewListener in
 * the shared list. The IGeneralSettingsView setters let callers push state in: the switch value,
 * whether the consent row shows, and the link strings kept as tags on the three policy links.
 * setLegalLinks must run before a policy link is clicked; otherwise the tag is null and null is
 * passed to listeners.
 */
package com.sylerio.guacamole.settings.views.settingsadapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.global.core.adapter.WidgetViewHolder;
import com.global.guacamole.data.signin.SignInLinksDTO;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.sylerio.guacamole.R;
import com.sylerio.guacamole.settings.views.SettingsViewListener;

import java.util.List;

import java8.lang.Iterables;

class GeneralSettingsViewHolder extends WidgetViewHolder implements IGeneralSettingsView {
    private final List<SettingsViewListener> listeners;

    @BindView(R.id.download_over_metered_network) SwitchMaterial mDownloadOverMeteredNetwork;
    @BindView(R.id.catchup_autodownloads) View mCatchupAutoDownloads;
    /**
     * These three views keep their link string as a tag rather than in a field.
     */
    @BindView(R.id.terms_conditions) View mTermsConditionsLink;
    @BindView(R.id.privacy_policy) View mPrivacyPolicyLink;
    @BindView(R.id.cookie_policy) View mCookiePolicy;
    @BindView(R.id.user_consent) View mUserConsent;
    @BindView(R.id.user_consent_divider) View mUserConsentDivider;
    /**
     * alexa_layout is only hidden by disableAlexa. Clicks come from the separate alexa_account id.
     */
    @BindView(R.id.alexa_layout) View mAlexaAccount;

    GeneralSettingsViewHolder(View itemView, List<SettingsViewListener> listeners) {
        super(itemView);
        this.listeners = listeners;
        ButterKnife.bind(this, itemView);
    }

    @OnCheckedChanged(R.id.download_over_metered_network)
    void onDownloadOverMeteredNetwork(boolean isChecked) {
        Iterables.forEach(listeners, listener -> listener.onDownloadOverMeteredNetworkSettingChanged(isChecked));
    }

    @OnClick(R.id.catchup_autodownloads)
    void onCatchupAutodownloadsClicked() {
        Iterables.forEach(listeners, SettingsViewListener::onCatchupAutodownloadsClicked);
    }

    /**
     * One handler serves all three links. The tag set by setLegalLinks is the only thing that
     * tells them apart.
     */
    @OnClick({R.id.terms_conditions, R.id.privacy_policy, R.id.cookie_policy})
    void onPolicyLinkClicked(TextView view) {
        // The cast needs a String tag. If setLegalLinks has not run yet, null is sent.
        Iterables.forEach(listeners, listener -> listener.onPolicyLinkClicked((String) view.getTag()));
    }

    /**
     * third_party, provide_feedback, alexa_account and sleep_timer have no fields, only these
     * click handlers.
     */
    @OnClick(R.id.third_party)
    void onThirdPartyLicensesClicked() {
        Iterables.forEach(listeners, SettingsViewListener::onThirdPartyLicensesClicked);
    }

    @OnClick(R.id.provide_feedback)
    void onProvideFeedback() {
        Iterables.forEach(listeners, SettingsViewListener::onProvideFeedback);
    }

    @OnClick(R.id.alexa_account)
    void onAlexaAccountLink() {
        Iterables.forEach(listeners, SettingsViewListener::onAlexaAccountLinking);
    }

    @OnClick(R.id.sleep_timer)
    void onSleepTimerClicked() {
        Iterables.forEach(listeners, SettingsViewListener::onSleepTimerClicked);
    }

    @OnClick(R.id.user_consent)
    void onUserConsentClicked() {
        Iterables.forEach(listeners, SettingsViewListener::onUserConsentClicked);
    }

    @OnLongClick(R.id.user_consent)
    void onUserConsentLongClicked() {
        // A long press sends the debug consent callback instead of the normal one.
        Iterables.forEach(listeners, SettingsViewListener::onDebugUserConsentClicked);
    }

    @Override
    public void enableUserConsent(boolean enabled) {
        // GONE rather than INVISIBLE, so the row and its divider take up no space when consent is
        // off.
        int visibility = enabled ? View.VISIBLE : View.GONE;
        mUserConsent.setVisibility(visibility);
        mUserConsentDivider.setVisibility(visibility);
    }

    @Override
    public void setDownloadOverMeteredNetwork(boolean setting) {
        // setChecked calls the checked-change listener when the state actually changes, so setting
        // a new value here also notifies every listener through onDownloadOverMeteredNetwork.
        mDownloadOverMeteredNetwork.setChecked(setting);
    }

    @Override
    public void setLegalLinks(SignInLinksDTO signInLinksDTO) {
        // Read back as Strings in onPolicyLinkClicked.
        mTermsConditionsLink.setTag(signInLinksDTO.getTermsConditionsLink());
        mPrivacyPolicyLink.setTag(signInLinksDTO.getPrivacyPolicyLink());
        mCookiePolicy.setTag(signInLinksDTO.getCookiePolicyLink());
    }

    /**
     * Not part of IGeneralSettingsView, and nothing in this class makes the view visible again.
     */
    public void disableAlexa() {
        mAlexaAccount.setVisibility(View.GONE);
    }
}

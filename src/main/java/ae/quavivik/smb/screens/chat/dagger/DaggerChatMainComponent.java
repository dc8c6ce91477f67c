/*
 * Implements ChatMainComponent by wiring the objects directly. The Builder takes a ChatMainModule
 * and an SMBRepositoryComponent. inject creates a ChatMainPresenter with the module's view, sets
 * on it a ChatBusiness that wraps the component's SMBRepository, and then sets that presenter on
 * the activity. Nothing is cached, so each inject call creates a new presenter and a new
 * ChatBusiness.
 */
package ae.quavivik.smb.screens.chat.dagger;

import ae.quavivik.smb.di.SMBRepositoryComponent;
import ae.quavivik.smb.screens.chat.ChatInitiationAcitivity;
import ae.quavivik.smb.screens.chat.ChatInitiationAcitivity_MembersInjector;
import ae.quavivik.smb.screens.chat.ChatMainPresenter;
import ae.quavivik.smb.screens.chat.ChatMainPresenter_Factory;
import ae.quavivik.smb.screens.chat.ChatMainPresenter_MembersInjector;
import ae.quavivik.smb.screens.chat.business.ChatBusiness;

import dagger.internal.Preconditions;

public final class DaggerChatMainComponent implements ChatMainComponent {
    private ChatMainModule chatMainModule;
    private SMBRepositoryComponent sMBRepositoryComponent;

    private DaggerChatMainComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(ChatInitiationAcitivity acitivity) {
        injectChatInitiationAcitivity(acitivity);
    }

    private void initialize(final Builder builder) {
        this.chatMainModule = builder.chatMainModule;
        this.sMBRepositoryComponent = builder.sMBRepositoryComponent;
    }

    private ChatMainPresenter getChatMainPresenter() {
        // The presenter is constructed with the view first, and the business object is set
        // afterwards as a member injection.
        return injectChatMainPresenter(
        ChatMainPresenter_Factory.newChatMainPresenter(ChatMainModule_ProvideRegisterViewFactory.proxyProvideRegisterView(chatMainModule)));
    }

    private ChatBusiness getChatBusiness() {
        // The repository is checked on every call, so a component that returns null fails here
        // with a NullPointerException rather than later inside ChatBusiness.
        return new ChatBusiness(
                Preconditions.checkNotNull(
                        sMBRepositoryComponent.getSMBRepository(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private ChatMainPresenter injectChatMainPresenter(ChatMainPresenter instance) {
        ChatMainPresenter_MembersInjector.injectSetChatBusiness(instance, getChatBusiness());
        return instance;
    }

    private ChatInitiationAcitivity injectChatInitiationAcitivity(
            ChatInitiationAcitivity instance) {
        ChatInitiationAcitivity_MembersInjector.injectPresenter(instance, getChatMainPresenter());
        return instance;
    }

    public static final class Builder {
        private ChatMainModule chatMainModule;
        private SMBRepositoryComponent sMBRepositoryComponent;

        private Builder() {
        }

        public ChatMainComponent build() {
            // Both dependencies are required; calling build without either one throws
            // IllegalStateException naming the missing type.
            if (chatMainModule == null) {
                throw new IllegalStateException(
                        ChatMainModule.class.getCanonicalName() + " must be set");
            }
            if (sMBRepositoryComponent == null) {
                throw new IllegalStateException(
                        SMBRepositoryComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerChatMainComponent(this);
        }

        public Builder chatMainModule(ChatMainModule chatMainModule) {
            // The setters reject null at once, so the checks in build only catch a setter that was
            // never called.
            this.chatMainModule = Preconditions.checkNotNull(chatMainModule);
            return this;
        }

        public Builder sMBRepositoryComponent(SMBRepositoryComponent sMBRepositoryComponent) {
            this.sMBRepositoryComponent = Preconditions.checkNotNull(sMBRepositoryComponent);
            return this;
        }
    }
}

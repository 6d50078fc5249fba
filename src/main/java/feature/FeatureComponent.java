package feature;

/** A subcomponent that the app's graph offers (AppComponent.featureFactory); nothing is injected from it yet. */
public interface FeatureComponent {

    interface Factory {
        FeatureComponent create();
    }
}

package screen;

/** A subcomponent that the app's graph offers (AppComponent.screenFactory); nothing is injected from it yet. */
public interface ScreenComponent {

    interface Factory {
        ScreenComponent create();
    }
}

// Stand-in for the shrunk name of android.support.v7.app.AppCompatActivity (appcompat-v7 25.3.1).
package android.support.v7.a;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

public class ae extends AppCompatActivity {

    /** setSupportActionBar. */
    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** getDelegate. */
    public ag d() {
        return new ag(getDelegate());
    }
}

/*
 * Hosts the app's drawer navigation. Each drawer item swaps one fragment into R.id.frame and sets
 * a matching title. On a fresh start onCreate sets up the toolbar, the drawer toggle and a first
 * NCCHomeFragment. onNavigationItemSelected then runs each switch through a new transaction held
 * in frTrans, adds it to the back stack and closes the drawer. onBackPressed closes an open drawer
 * before any fragment or activity is popped.
 */
package com.gardanix.ncc.main;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.gardanix.ncc.main.fragment.ContactusFragment;
import com.gardanix.ncc.main.fragment.DownloafFragment;
import com.gardanix.ncc.main.fragment.GalleryFragment;
import com.gardanix.ncc.main.fragment.InfoFragment;
import com.gardanix.ncc.main.fragment.NCCEventFragment;
import com.gardanix.ncc.main.fragment.NCCHomeFragment;
import com.gardanix.ncc.main.fragment.NCCSongFragment;
import com.gardanix.ncc.main.fragment.PdfFragment;
import com.gardanix.ncc.main.fragment.RanksFragment;
import com.gardanix.ncc.main.fragment.YoutupeFragment;

public class HomeActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {
    FragmentManager fr;
    /**
     * A committed transaction cannot be reused, so this field is replaced by a fresh one for every
     * switch.
     */
    FragmentTransaction frTrans;
    public NavigationView navigationView ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set the activity title
       this.setTitle("Madras B Group NCC");

        setContentView(R.layout.activity_drawer);
        fr = getSupportFragmentManager();
        // On a recreated activity this transaction is begun but never committed, so it has no
        // effect.
        frTrans = fr.beginTransaction();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar must become the action bar before the toggle is built, so the toggle's icon
        // appears in it.
        setSupportActionBar(toolbar);


        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // This puts the toggle's icon into the state that matches the drawer's current open or
        // closed position.
        toggle.syncState();

         navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A recreated activity gets its fragments back from the saved state, so the home fragment
        // is only added on a fresh start.
        if (savedInstanceState == null) {
            NCCHomeFragment nccHome= new NCCHomeFragment();
            frTrans.add(R.id.frame,nccHome);
            Bundle bu= new Bundle();
            // This is the same key the drawer handler sets to army, navy or airforce for the other
            // NCCHomeFragment instances.
            bu.putString("tab_value","ncc");
            nccHome.setArguments(bu);
            frTrans.commit();
        }
    }
public void test(){

}
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // While the drawer is open, Back only closes it. Fragment pops and leaving the activity
        // wait for the next press.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home1, menu);

        // Returning true is required for the inflated menu to be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed here and nothing else happens.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Handle navigation view item clicks here.
        int id = item.getItemId();
        frTrans = fr.beginTransaction();
        // The three service items share NCCHomeFragment and differ only in their tab_value and
        // their title, both chosen by the switch.
        if (id == R.id.nav_army || id == R.id.nav_navy || id == R.id.nav_airforce) {
            Bundle bu= new Bundle();
            switch(id) {
                case R.id.nav_army:
                    bu.putString("tab_value","army");
                    setTitle("Army Event");
                    break;
                case R.id.nav_navy:
                    bu.putString("tab_value","navy");
                    setTitle("Navy Event");
                    break;
                case R.id.nav_airforce:
                    bu.putString("tab_value","airforce");
                    setTitle("Airforce Event");
                    break;
            }
            NCCHomeFragment nccHome= new NCCHomeFragment();
            nccHome.setArguments(bu);
            // replace removes the fragment currently in the frame, so only one page is attached at
            // a time.
            frTrans.replace(R.id.frame,nccHome);
        } else if (id == R.id.nav_ncc) {
            setTitle("NCC Event");
            NCCEventFragment nccEvent = new NCCEventFragment();
            // The event page loads once it is told it is visible, as the pager tells its pages.
            nccEvent.setUserVisibleHint(true);
            frTrans.replace(R.id.frame, nccEvent);

        } else if (id == R.id.nav_youtube) {
            setTitle("YouTube");
            YoutupeFragment youtubeFrag = new YoutupeFragment();
            frTrans.replace(R.id.frame, youtubeFrag);

        } else if (id == R.id.nav_gallery) {
            setTitle("Gallery");
            GalleryFragment  galleryFrag = new GalleryFragment();
            frTrans.replace(R.id.frame, galleryFrag);

        }else if (id == R.id.nav_Ranks) {
            setTitle("Cadet’s Corner ");
            RanksFragment  ranksFrag = new RanksFragment();
            frTrans.replace(R.id.frame, ranksFrag);

        }else if (id == R.id.nav_Song) {
            setTitle("NCC Song");
            NCCSongFragment  nccSong = new NCCSongFragment();
            frTrans.replace(R.id.frame, nccSong);

        }else if (id == R.id.nav_aboutus) {
            setTitle("About NCC");
            InfoFragment  infoFrag = new InfoFragment();
            frTrans.replace(R.id.frame, infoFrag);

        } else if (id == R.id.nav_contactus) {
            setTitle("Contact NCC");
            ContactusFragment  contactFrag = new ContactusFragment();
            frTrans.replace(R.id.frame, contactFrag);

        }else if (id == R.id.nav_download) {
            setTitle("Download");
            DownloafFragment  downloadFrag = new DownloafFragment();
            frTrans.replace(R.id.frame, downloadFrag);

        }else if (id == R.id.nav_pdf) {
            setTitle("PDF");
            PdfFragment  pdfFrag = new PdfFragment();
            frTrans.replace(R.id.frame, pdfFrag);

        }
        // Back pops the previous fragment. The title set above is not restored by that pop.
        frTrans.addToBackStack(null);
        // An id that matches no branch still commits this transaction onto the back stack with
        // nothing in it.
        frTrans.commit();
        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
        return true;
    }



}

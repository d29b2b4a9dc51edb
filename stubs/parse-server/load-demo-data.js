// Stand-in backend's demo data: loads users and records into the local Parse Server once, with
// the master key (which stays here and in config.js; the app holds none).
const Parse = require('parse/node');
const config = require('./config');

Parse.initialize(config.appId, undefined, config.masterKey);
Parse.serverURL = config.serverURL;
const master = { useMasterKey: true };

const users = {
  alice: {
    password: 'alice-pass', navTitle: "Alice's Team", nsdLabel: 'Team News', starLabel: 'Star Consultants',
    redsLabel: 'Reds', directorsLabel: 'Directors', unitLabel: 'My Unit', theme: 'Red',
    redsPW: 'red-alice', directorsPW: 'dir-alice', unitPW: 'unit-alice',
  },
  bob: {
    password: 'bob-pass', navTitle: "Bob's Unit", nsdLabel: 'Unit Messages', starLabel: 'Top Sellers',
    redsLabel: 'Red Jackets', directorsLabel: 'Sales Directors', unitLabel: 'Unit Club',
    redsPW: 'red-bob', directorsPW: 'dir-bob', unitPW: 'unit-bob',
  },
};

// A 1x1 PNG, the image of some records.
const png = Buffer.from('iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mM4oGAAAAK0AREQPVgeAAAAAElFTkSuQmCC', 'base64');

// Each user's records of a class. They are saved in this order, which is not the order of their
// names, so that a list's own order shows.
const linked = (c, u) => [
  { name: `${u} ${c} second`, description: `About ${c}`, url: `https://example.com/${u}/${c}/2`, image: true },
  { name: `${u} ${c} first`, description: `More on ${c}`, link: `example.com/${u}/${c}/1` },
];
const iconed = (c, u) => [
  { name: `${u} ${c} second`, detail: `${c} detail`, description: `About ${c}`,
    iconUrl: `https://example.com/${u}/${c}.png`, image: true },
  { name: `${u} ${c} first`, detail: `${c} more detail`, type: 'events' },
];
const records = {
  Message: (c, u) => [{ text: `Welcome aboard, ${u}`, image: true }, { text: `Meeting on Friday, ${u}` }],
  ContactUs: (c, u) => [
    { name: `${u} office`, phone: '555-0100', info: 'Mon-Fri 9-5', greeting: 'Call us any time' },
    { name: `${u} director`, phone: '555-0199', info: 'Evenings', greeting: 'Happy to help' },
  ],
};
for (const c of ['VideoOfTheWeek', 'TrainingVideo', 'WebAndSocialMedia', 'TeamBuilding', 'Special1', 'Special2', 'Special3']) {
  records[c] = linked;
}
for (const c of ['MKCatalogItem', 'Event', 'Event2', 'Invite', 'Promotion', 'Consultant', 'CalendarAndNewsletter',
  'Favorite', 'Resource']) {
  records[c] = iconed;
}

const saveImage = () => new Parse.File('image.png', { base64: png.toString('base64') }, 'image/png').save(master);

// The database outlives a clone, while the files are kept in the clone's files folder: where the
// records' image is no longer served as it is above, it is saved again and the records point at it.
async function keepImage() {
  const record = await new Parse.Query('Message').exists('image').first(master);
  const response = await fetch(record.get('image').url());
  if (response.ok && Buffer.from(await response.arrayBuffer()).equals(png)) return;
  const image = await saveImage();
  for (const c of Object.keys(records)) {
    for (const object of await new Parse.Query(c).exists('image').find(master)) {
      await object.save({ image }, master);
    }
  }
}

async function main() {
  if (await new Parse.Query(Parse.User).equalTo('username', 'alice').first(master)) {
    await keepImage();
    console.log('demo data already loaded');
    return;
  }
  for (const [username, fields] of Object.entries(users)) {
    await new Parse.User({ username, ...fields }).save(null, master);
  }
  const image = await saveImage();
  for (const [c, make] of Object.entries(records)) {
    for (const username of Object.keys(users)) {
      for (const { image: withImage, ...fields } of make(c, username)) {
        const object = new Parse.Object(c, { username, ...fields });
        if (withImage) object.set('image', image);
        await object.save(null, master);
      }
    }
  }
  // The classes that notes and leads write, made empty.
  for (const c of ['Note', 'Lead']) {
    await new Parse.Schema(c).addString('username').addString('text').save();
  }
  console.log('demo data loaded');
}

main().catch((e) => {
  console.error(e);
  process.exit(1);
});
